package app.download.ui

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.dialogs.DialogUtils
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment

// Called with the host activity: downloads the items when the active network has internet
// capability, otherwise shows the info dialog if it is not already shown.
class NetworkCheckCallback(private val items: List<Any>, private val fragment: MainFragment) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        // Throws if o is null or not an Activity, so callers must pass the host activity.
        val activity = o as Activity
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // A missing active network or missing capabilities both count as no internet; "== true"
        // turns a null from the safe call into false.
        val hasInternetCapability = network != null &&
            connectivityManager.getNetworkCapabilities(network)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        if (hasInternetCapability) {
            // Only lists of two or more items go as a batch; one item or an empty list goes as a
            // single task.
            if (items.size > 1) {
                // Several items: download as a batch with the saved "batchId".
                fragment.downloadInstaItems(items, true, fragment.getPrefs().prefs?.getInt("batchId", 0) ?: -1)
            } else {
                // Single item.
                fragment.downloadInstaItems(items, false, -1)
            }
        } else {
            // Skips the dialog while one is already held, so repeated calls never stack dialogs.
            if (DialogUtils.dialog == null) {
                DialogUtils.showInfoDialog(fragment.requireActivity())
            }
        }
    }
}

// Called with the user's answer: downloads the items as a single task when it is true.
class DownloadConfirmCallback(private val fragment: MainFragment, private val items: List<Any>) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        // Throws unless o is a Boolean; false does nothing.
        if (o as Boolean) {
            fragment.downloadInstaItems(items, false, -1)
        }
    }
}
