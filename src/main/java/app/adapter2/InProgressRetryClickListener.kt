/*
 * Serves two buttons on an in-progress download row, chosen by which constructor built the
 * listener. Mode 0 sets the row's fourth action flag and asks the fragment to cancel matching MP4
 * downloads. Mode 1 retries: with internet, it either schedules a fragment refresh or restarts
 * matching stalled okdownload tasks, and without internet it sets the row's first flag. Exceptions
 * during a retry are logged under "onRetry : " instead of propagating.
 */
package app.adapter2

import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.download.ui.InProgressStringTask
import logging.ErrorLogger
import app.ui.AppConstants
import renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDownloadItems
import renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class InProgressRetryClickListener : View.OnClickListener {
    private val itemHolder: ProgressHolder
    private val adapter: InProgressAdapter
    private val bucket: InProgressDownloadBucket
    /**
     * 0 means cancel and 1 means retry; it is fixed by the constructor used.
     */
    private val mode: Int

    /**
     * Holder-first argument order selects retry mode (1).
     */
    constructor(
        itemHolder: ProgressHolder,
        adapter: InProgressAdapter,
        bucket: InProgressDownloadBucket
    ) {
        this.adapter = adapter
        this.itemHolder = itemHolder
        this.bucket = bucket
        this.mode = 1
    }

    /**
     * Adapter-first argument order selects cancel mode (0); the order is the only thing telling
     * the two constructors apart.
     */
    constructor(
        adapter: InProgressAdapter,
        itemHolder: ProgressHolder,
        bucket: InProgressDownloadBucket
    ) {
        this.itemHolder = itemHolder
        this.adapter = adapter
        this.bucket = bucket
        this.mode = 0
    }

    override fun onClick(view: View?) {
        when (this.mode) {
            0 -> {
                AppConstants.actionCount++
                adapter.setActionVisibility(itemHolder, false, false, false, true)
                val fragment = adapter.fragment
                if (fragment != null) {
                    fragment.cancelMatchingMp4Downloads(
                        bucket.videoName,
                        bucket.videoType
                    )
                }
            }
            else -> {
                AppConstants.actionCount++
                var isConnected = false
                // Same internet check as the action listener: false unless the active network
                // reports NET_CAPABILITY_INTERNET.
                val connectivityManager = this.itemHolder.itemView
                    .context
                    .getSystemService("connectivity") as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null) {
                        // 12 = NetworkCapabilities.NET_CAPABILITY_INTERNET
                        isConnected = networkCapabilities.hasCapability(12)
                    }
                }
                if (isConnected) {
                    val fragment = adapter.fragment
                    if (fragment != null) {
                        val url = bucket.videoName
                        val downloadType = bucket.videoType
                        try {
                            // Only these two type strings are retried; any other type passes
                            // through silently with no visible change.
                            if (downloadType == "MP4_TYPE_URL" || downloadType == "Image") {
                                // With an attached activity and no active service tasks, a delayed
                                // refresh is all that happens. The per-task restart below runs
                                // only when the activity is null or tasks are active.
                                if (fragment.activity != null && AdvanceDownloaderService.activeTaskCount == 0) {
                                    fragment.postDelayedRefresh()
                                } else {
                                    val items = fragment.items
                                    if (items.isNotEmpty()) {
                                        for (item in items) {
                                            // An item of another type throws ClassCastException
                                            // here, which the catch below logs, ending the loop.
                                            val downloadItem = item as VideoDownloadItems
                                            val downloadTask = downloadItem.task
                                            if (downloadTask != null) {
                                                val fileName = downloadTask.filename
                                                // The extension is stripped before comparing:
                                                // "clip.mp4" becomes "clip". A name with no dot
                                                // stays unchanged. A null filename gives null, which
                                                // matches only a null url.
                                                if ((if (fileName != null) fileName.substringBeforeLast(".", fileName) else null) == url) {
                                                    val status = com.liulishuo.okdownload.StatusUtil.getStatus(downloadTask)
                                                    val statusTag = status?.name
                                                    // A null status also passes, so tasks in any state
                                                    // except RUNNING or COMPLETED are restarted.
                                                    if (statusTag != "RUNNING" && statusTag != "COMPLETED") {
                                                        // Starts InProgressStringTask on the IO dispatcher
                                                        // in the fragment's lifecycle scope, so it is
                                                        // cancelled with the fragment.
                                                        fragment.lifecycleScope.launch(
                                                            Dispatchers.IO,
                                                            block = InProgressStringTask(fragment, url, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                                                        )
                                                        // Cancelling first and then enqueueing with the
                                                        // task's own listener restarts it under the same
                                                        // progress callbacks.
                                                        downloadTask.cancel()
                                                        downloadTask.enqueue(downloadTask.listener)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            ErrorLogger.log(e, StringBuilder("onRetry : "), "InProgressFragment__")
                        }
                    }
                } else {
                    adapter.setActionVisibility(itemHolder, true, false, false, false)
                }
            }
        }
    }
}
