package helper

import android.webkit.WebView
import app.ui.AppUtils

/**
 * WebView and page helpers of the browser screen (own code): the WebView setup shared with the
 * main screen, and the reading of a DASH manifest into its resolutions.
 */
object WebViewHelper {

    /** Applies the app's WebView settings (AppUtils.configureWebView); a null view is skipped. */
    fun setupWebView(webView: WebView?) {
        AppUtils.configureWebView(webView)
    }

    /**
     * Reads the DASH manifest text into one ResolutionDetail per representation and hands the
     * list to callback, an empty list when nothing could be read.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchPage(manifest: String?, callback: Function1<*, *>) {
        AppUtils.parseDashResolutions(manifest) { (callback as Function1<Any?, Any?>).invoke(it) }
    }
}
