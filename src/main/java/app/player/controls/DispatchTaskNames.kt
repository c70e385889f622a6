package app.player.controls

import android.view.View
import app.download.ui.SearchFragment
import app.download.ui.VideoDownloadFragment
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment

// The names VideoSizeLabelAction2 (DispatchTask) uses for members its hosts have under other
// names (own code).

/** Kinds 19 and 20: shows or hides the browser's loading state. */
internal fun VideoDownloadFragment.setLoadingVisible(visible: Boolean) = setLoading(visible)

/** Kind 19: runs a script in the browser's page. Nothing runs while the web view is gone. */
internal fun VideoDownloadFragment.runScript(script: String) {
    binding?.webView?.evaluateJavascript(script, null)
}

/** Kind 20: the link picked in the browser is opened from the search screen. */
internal fun SearchFragment.handleLink(url: String) = searchOrOpenUrl(url)

/** Kind 21: the completion snack bar of a finished download. */
internal fun InProgressFragment.showCompletionSnackBar(rootView: View?, filename: String, filePath: String?, id: Int) =
    showSnackBar(rootView, filename, filePath, id)

/** Kind 22: the link being fetched, kept on the host like startInstagramLogin does. */
internal var MainFragment.pendingUrl: String
    get() = lastLink
    set(value) {
        lastLink = value
    }
