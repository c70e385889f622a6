/*
 * Runs as a coroutine body and decides whether the fragment's results are passed on. If the device
 * is online and there is at least one result, the results go to the view model on an IO thread,
 * then a follow-up coroutine runs on the main thread. Otherwise the cookie token is cleared,
 * loading is stopped and the timer cancelled. An info dialog is shown only when offline.
 */
package app.download.ui

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.lifecycleScope
import app.dialogs.DialogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Checks network connectivity; when online with results, hands them to the view model,
 * otherwise clears the cookie token and stops loading.
 */
class NetworkCheckCoroutine(private val fragment: VideoDownloadFragment) : suspend (CoroutineScope) -> Unit {
    // Java callers hand it to launch as the coroutine block, with a null completion.
    constructor(fragment: VideoDownloadFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = check()

    suspend fun check() {
        // A fragment without a context ends the check at once, leaving the loading state and timer
        // untouched.
        val context = fragment.context ?: return
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val activeNetwork = connectivityManager.getActiveNetwork()
        val caps: NetworkCapabilities? = activeNetwork?.let {
            connectivityManager.getNetworkCapabilities(it)
        }
        // Online means there is an active network whose capabilities include INTERNET. No active
        // network, or no capabilities, counts as offline.
        val hasInternet = caps != null &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        val isOnline = hasInternet
        // Example: online with 0 results takes this branch, but shows no dialog because the second
        // check below finds internet.
        if (!isOnline || fragment.results.size <= 0) {
            VideoDownloadFragment.cookieToken = ""
            val cm2 = context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val activeNetwork2 = cm2.getActiveNetwork()
            val caps2: NetworkCapabilities? = activeNetwork2?.let {
                cm2.getNetworkCapabilities(it)
            }
            val hasInternet2 = caps2 != null &&
                    caps2.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if (!hasInternet2) {
                DialogUtils.showInfoDialog(context as Activity)
            }
            fragment.setLoadingState(false)
            fragment.loadingTimer.cancel()
            return
        }

        fragment.lifecycleScope.launch(Dispatchers.IO) {
            fragment.viewModel.updateResults(fragment.results)
            // This runs on the main thread only after updateResults has returned on the IO thread.
            withContext(Dispatchers.Main, CancelJobCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
