package app.download.ui

/**
 * Runs the Fandom video script (string voddl) for one video id in the browser page
 * (VideoDownloadFragment's WebView); the script's %s, if any, is the video id. Does nothing once
 * the page's view is gone.
 */
class FandomScriptTask(
    private val script: String,
    private val videoId: String,
    private val fragment: VideoDownloadFragment,
) : Runnable {
    override fun run() {
        val webView = fragment.binding?.webView ?: return
        val code = if (script.contains("%s")) script.replace("%s", videoId) else script
        webView.evaluateJavascript(code, null)
    }
}
