/*
 * Signals that a video download has finished. While AdvanceDownloaderService is running, its
 * onVideoDownloadComplete callback receives the item's tag. In every case the string
 * "mp4VideoComplete" is then posted on the default EventBus for its subscribers.
 */
package app.notification

import renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService
import com.liulishuo.okdownload.DownloadTask as DownloadItem
import app.ui.AppUtils
import org.greenrobot.eventbus.EventBus

/**
 * Runnable that, while AdvanceDownloaderService is running, passes the item's id to onVideoDownloadComplete,
 * then calls .e("mp4VideoComplete"). Both kinds do the same.
 */
class VideoCompleteTask : Runnable {
    private val manager: DownloadManager
    private val item: DownloadItem
    private val kind: Int

    constructor(manager: DownloadManager, item: DownloadItem, kind: Int) {
        this.manager = manager
        this.item = item
        this.kind = kind
    }

    override fun run() {
        when (kind) {
            0 -> {
                // If manager.service is null this throws NullPointerException before anything is
                // posted.
                val context = manager.service!!
                if (AppUtils.isServiceRunning(context, AdvanceDownloaderService::class.java)) {
                    // The callback is skipped when it is not set, and a tag that is not an Int
                    // throws ClassCastException.
                    AdvanceDownloaderService.onVideoDownloadComplete?.invoke(item.tag as Int)
                }
                // Posted whether or not the service is running.
                EventBus.getDefault().post("mp4VideoComplete")
            }
            else -> {
                val context = manager.service!!
                if (AppUtils.isServiceRunning(context, AdvanceDownloaderService::class.java)) {
                    AdvanceDownloaderService.onVideoDownloadComplete?.invoke(item.tag as Int)
                }
                EventBus.getDefault().post("mp4VideoComplete")
            }
        }
    }
}
