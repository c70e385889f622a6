package app.ui

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import app.analytics.MultiTypeHolder
import app.layout.MainScreenBinding

// The names SwitchingWebViewClient reads on the bindings of its hosts.
// The login screens' web layout (MultiTypeHolder kind 6): secondary is the ProgressBar, tertiary the WebView.
val MultiTypeHolder.webView: WebView get() = tertiary as WebView
val MultiTypeHolder.progressBar: ProgressBar get() = secondary as ProgressBar

// The browser screen (MainScreenBinding variant 2): the WebView and the page-load ProgressBar
// (the LinearProgressIndicator is VideoDownloadFragment's progressBar, driven by PopupWebChromeClient).
val MainScreenBinding.WebView: WebView get() = webView as WebView
val MainScreenBinding.progressIndicator: ProgressBar get() = primaryView as ProgressBar
// overlay is the floating download button that the client shows, hides and moves per site (overlayView).
val MainScreenBinding.overlay: View get() = overlayView
