/*
 * Reacts to the action button on an in-progress download row by checking the network and either
 * resuming the download or changing the row's action state. The check depends on the
 * `fromMobileData` flag and the `networkType` string. Without mobile data, any type besides "wifi"
 * and "mobileData" prompts a one-time network dialog. With mobile data, only "wifi" may proceed.
 * Every proceeding path then requires an active network with internet capability before calling
 * resumeDownload on the adapter's fragment.
 */
package app.adapter2

import android.net.ConnectivityManager
import android.view.View
import app.dialogs.DialogUtils
import app.download.ui.InProgressActionHandler
import app.ui.AppConstants
import renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket

internal class InProgressActionClickListener(
    private val adapter: InProgressAdapter,
    private val fromMobileData: Boolean,
    private val networkType: String,
    private val itemHolder: ProgressHolder,
    private val bucket: InProgressDownloadBucket
) : View.OnClickListener {
    override fun onClick(view: View?) {
        AppConstants.actionCount++
        val itemView = itemHolder.itemView
        // Stays false unless the active network exists and reports the internet capability.
        var isConnected = false
        if (!fromMobileData) {
            // For example, networkType "none" with networkDialogShown false sets the flag, shows
            // the dialog and returns. A later tap with the flag already true, or with no fragment,
            // falls through and does nothing.
            if (networkType != "wifi" && networkType != "mobileData") {
                val fragment = adapter.fragment
                if (fragment != null && !fragment.networkDialogShown) {
                    fragment.networkDialogShown = true
                    fragment.prepareNetworkDialog()
                    DialogUtils.showNetworkDialog(fragment.requireActivity(), InProgressActionHandler(fragment, 1))
                    return
                }
            } else {
                // "connectivity" is the Context.CONNECTIVITY_SERVICE name.
                val connectivityManager = itemView.context
                    .getSystemService("connectivity") as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null) {
                        // 12 = NetworkCapabilities.NET_CAPABILITY_INTERNET
                        isConnected = networkCapabilities.hasCapability(12)
                    }
                }
                if (!isConnected) {
                    // Without internet the row gets flags (true, false, false, false) and no
                    // download is resumed.
                    adapter.setActionVisibility(itemHolder, true, false, false, false)
                    return
                }
                // The row is switched to the third flag before resuming, so it changes even if the
                // fragment is gone.
                adapter.setActionVisibility(itemHolder, false, false, true, false)
                val fragment = adapter.fragment
                if (fragment != null) {
                    fragment.resumeDownload(bucket.videoName, bucket.videoType)
                    return
                }
            }
        } else {
            // In this branch "mobileData" is treated like no network: anything but "wifi" sets the
            // first flag and stops.
            if (networkType != "wifi") {
                adapter.setActionVisibility(itemHolder, true, false, false, false)
                return
            }
            val connectivityManager = itemView.context
                .getSystemService("connectivity") as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities != null) {
                    isConnected = networkCapabilities.hasCapability(12)
                }
            }
            if (!isConnected) {
                adapter.setActionVisibility(itemHolder, true, false, false, false)
                return
            }
            adapter.setActionVisibility(itemHolder, false, false, true, false)
            val fragment = adapter.fragment
            if (fragment != null) {
                fragment.resumeDownload(bucket.videoName, bucket.videoType)
            }
        }
    }
}
