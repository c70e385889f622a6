/*
 * Methods exposed to page JavaScript for clipboard, loading, detection and login events. Apart
 * from null checks on most string arguments, the void methods do nothing. The value-returning
 * methods give fixed answers: an empty clipboard string, true for dismissLoadingV1, 1 for
 * getWebViewType, and a fixed product code.
 */
package app.download.ui;

import android.webkit.JavascriptInterface;

public final class WebViewJsBridge {
    @JavascriptInterface
    public final void clearClientClipboardContent() {
    }

    /**
     * Always empty, so scripts that read the clipboard through this bridge get no content.
     */
    @JavascriptInterface
    public final String clientClipboardContent() {
        return "";
    }

    @JavascriptInterface
    public final void copyToClipBoard(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final boolean dismissLoadingV1() {
        // Returns true without changing any loading state.
        return true;
    }

    @JavascriptInterface
    public final int getWebViewType() {
        // A constant type value reported to scripts; nothing in this class changes it.
        return 1;
    }

    @JavascriptInterface
    public final void loadUrlInBackgroundWebView(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final void loadUrlInBackgroundWebViewWithHeaders(String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "str2");
    }

    @JavascriptInterface
    public final void log(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final void onError(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final void onEvent(String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "str2");
    }

    /**
     * Unlike most string methods here, this one has no null check, so a null from the page is
     * accepted.
     */
    @JavascriptInterface
    public final void onLoginDetected(String str) {
    }

    @JavascriptInterface
    public final void onLoginSuccess() {
    }

    @JavascriptInterface
    public final void onMediaDetected(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final void onSearchParentLink(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final String productCode() {
        // A fixed product code that the page can read back.
        return "wdownloader";
    }

    @JavascriptInterface
    public final void requestUrlInClient(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final void showLoadingV1() {
    }

    @JavascriptInterface
    public final void startDetect(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
    }
}
