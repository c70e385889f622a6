// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no registry serves it;
// written from the app's call sites. Every load answers "not loaded" on the main looper.
package com.google.android.gms.ads;

/** An ad request; the stand-in carries nothing. */
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
