/*
 * Methods exposed to page JavaScript for image-list events. Each one accepts the call, checks
 * declared string arguments for null, and does nothing else.
 */
package app.download.ui;

import android.webkit.JavascriptInterface;

public final class ImageListJsBridge {
    @JavascriptInterface
    public final void log(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final void onImageListFailedToFetch(String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "str2");
    }

    @JavascriptInterface
    public final void onImageListFetched(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }

    /**
     * This method takes no arguments and has an empty body, so the finish signal from the page has
     * no effect.
     */
    @JavascriptInterface
    public final void onMediaListFinished() {
    }
}
