// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no registry serves it;
// written from the app's call sites. Every load answers "not loaded" on the main looper.
package com.google.android.gms.ads;

/** Video controller of a native ad's media; the stand-in never plays one. */
public final class VideoController {
    VideoController() {
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public boolean hasVideoContent() {
        return false;
    }

    /** Video events; the stand-in never sends any. */
    public abstract static class VideoLifecycleCallbacks {
    }
}
