package app.browser;

import android.webkit.WebView;

/** Reloads the page of a web view when DispatchingRunnable kind 18 runs. */
public class PageRefresher {
    public final WebView webView;

    public PageRefresher(WebView webView) {
        this.webView = webView;
    }

    public void refresh() {
        if (webView != null) {
            webView.reload();
        }
    }
}
