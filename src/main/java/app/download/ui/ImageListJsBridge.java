package app.download.ui;

import android.webkit.JavascriptInterface;

public final class ImageListJsBridge {
    @JavascriptInterface
    public final void log(String str) {
        La.j.e(str, "str");
    }

    @JavascriptInterface
    public final void onImageListFailedToFetch(String str, String str2) {
        La.j.e(str, "str");
        La.j.e(str2, "str2");
    }

    @JavascriptInterface
    public final void onImageListFetched(String str) {
        La.j.e(str, "str");
    }

    @JavascriptInterface
    public final void onMediaListFinished() {
    }
}
