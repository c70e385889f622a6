/*
 * Performs one UI action for a VideoDownloadFragment, chosen by kind, whenever it is run or
 * posted. One group of kinds shows a bottom sheet, but only while the activity is alive and its
 * fragment manager has not saved state. Another group checks whether the active network has
 * internet capability. When it does and results exist, the check launches a refresh or load
 * coroutine on IO; otherwise it shows a dialog or toast and stops the loading state. Kind 15 ends
 * loading and then posts a kind 16 instance through the root view, and that kind lands in the else
 * branch.
 */
package app.download.ui

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.dialogs.DialogUtils
import renrano.allvideodownloader.hdvideodownloaderapp.R
import kotlinx.coroutines.launch
import app.download.FbVideoSheet
import app.download.VideoOptionsSheet
import app.download.VideoSelectionSheet

/**
 * kind is fixed at construction, and each run performs only that one action; any kind not listed,
 * including 16, falls to the else branch.
 */
class ActionRunnable(
    val host: VideoDownloadFragment,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            // The sheet is skipped while the host is paused or the activity is finishing,
            // destroyed or past saved state, but the loading state is cleared either way.
            0 -> { if (!host.paused && host.activity != null && !host.activity!!.isFinishing && !host.activity!!.isDestroyed && !host.activity!!.supportFragmentManager.isStateSaved) VideoSelectionSheet().show(host.activity!!.supportFragmentManager, "DialogBottomSheetFragmentMultiple"); host.setLoadingState(false) }
            // If binding is null the button is left as it is.
            1, 2, 4 -> host.binding?.actionButton?.isEnabled = true
            // Needs a live activity whose fragment manager has not saved state.
            3 -> if (host.activity != null && !host.activity!!.isFinishing && !host.activity!!.isDestroyed && !host.activity!!.supportFragmentManager.isStateSaved) VideoSelectionSheet().show(host.activity!!.supportFragmentManager, "DialogBottomSheetFragmentFacebook")
            // Same guard as kind 3 but with no paused check, so this sheet can open while the host
            // is paused.
            5 -> if (host.activity != null && !host.activity!!.isFinishing && !host.activity!!.isDestroyed && !host.activity!!.supportFragmentManager.isStateSaved) FbVideoSheet().show(host.activity!!.supportFragmentManager, "DialogBottomSheetFragmentFacebook")
            // Unlike kind 5, this also waits for the host not to be paused.
            6 -> if (!host.paused && host.activity != null && !host.activity!!.isFinishing && !host.activity!!.isDestroyed && !host.activity!!.supportFragmentManager.isStateSaved) VideoOptionsSheet().show(host.activity!!.supportFragmentManager, "DialogBottomSheetFragment")
            7 -> {
                // When the fragment is detached nothing happens, so the loading state and timer
                // are left running.
                val activity = host.activity ?: return
                val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivity.getActiveNetwork()
                val caps = if (network != null) connectivity.getNetworkCapabilities(network) else null
                // A refresh needs both internet capability and at least one result, and this path
                // leaves loading and the timer untouched; otherwise cookieToken is cleared, a
                // dialog appears only when internet is lacking (so empty results with internet
                // just stop loading), and the timer is cancelled.
                if (caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true && host.results.size > 0) host.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = RefreshListCoroutine(host))
                else { VideoDownloadFragment.cookieToken = ""; val c2 = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager; val n2 = c2.getActiveNetwork(); val cap2 = if (n2 != null) c2.getNetworkCapabilities(n2) else null; if (cap2?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true) DialogUtils.showInfoDialog(activity); host.setLoadingState(false); host.loadingTimer.cancel() }
            }
            // Unlike kind 7, loading and the timer are cleared on both paths, even right after
            // launching ConnectedLoadCoroutine; the dialog appears when internet is missing or
            // results are empty; requireActivity throws if the fragment is detached.
            8 -> { val cm = host.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager; val active = cm.getActiveNetwork(); val netCaps = if (active != null) cm.getNetworkCapabilities(active) else null; if (netCaps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true && host.results.size > 0) host.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = ConnectedLoadCoroutine(host)) else DialogUtils.showInfoDialog(host.requireActivity()); host.setLoadingState(false); host.loadingTimer.cancel() }
            9 -> host.setLoadingState(false)
            10 -> host.postLoadingState(false)
            // Anchors the suggestion popup to the search input, with PopupShowCallback kind 1
            // handling the shown popup.
            11 -> DialogUtils.showSuggestionPopup(host.requireActivity() as androidx.appcompat.app.AppCompatActivity, host.binding?.let { it.searchInclude.searchInput } as androidx.appcompat.widget.AppCompatEditText, PopupShowCallback(1, host) as (android.widget.PopupWindow, androidx.recyclerview.widget.RecyclerView) -> Unit)
            12 -> {
                val activity = host.activity ?: return
                // The package lookup is a presence test: if it is not installed, a toast is shown
                // and nothing is launched.
                try { activity.getPackageManager().getPackageInfo("com.instagram.android", 1) }
                catch (e: PackageManager.NameNotFoundException) { Toast.makeText(activity, host.getString(R.string.notification_error_platform_support), 0).show(); return }
                // An installed package may still have no launch intent, and then nothing happens.
                val launch = activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android")
                // 268435456 = FLAG_ACTIVITY_NEW_TASK
                if (launch != null) { launch.addFlags(268435456); host.startActivity(launch) }
            }
            // lifecycleScope runs this on the main dispatcher and cancels it when the fragment's
            // lifecycle is destroyed.
            13 -> host.lifecycleScope.launch(block = EvaluateWebPageHtml(host, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            // Stops the swipe-refresh spinner right after reload starts, not when the page
            // finishes.
            14 -> { host.binding?.webView?.reload(); host.binding?.swipeRefresh?.isRefreshing = false }
            // Stops loading, then runs the connectivity check of the default branch
            15 -> { host.loadingTimer.cancel(); host.loading = false; host.setLoadingState(false); host.rootView?.post(ActionRunnable(host, 16)) }
            else -> { val cm = host.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager; val active = cm.getActiveNetwork(); val netCaps = if (active != null) cm.getNetworkCapabilities(active) else null; if (netCaps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true) Toast.makeText(host.requireActivity(), host.getString(R.string.no_internet), 0).show(); host.setLoadingState(false) }
        }
    }
}
