/*
 * Marks a download as paused in its notification by passing the saved byte offset and total
 * length, together with the item's tag and file name, to updateNotification with zero values in
 * both trailing numeric slots.
 */
package app.notification

import com.liulishuo.okdownload.DownloadTask as DownloadItem
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo as ProgressInfo

/**
 * Runnable that calls updateNotification(..., "Paused", ...) with the item's id and file name.
 * Both kinds do the same.
 */
class PausedStatusTask(
    private val progress: ProgressInfo,
    private val manager: DownloadManager,
    private val item: DownloadItem,
    private val label: String?,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // totalOffset is the number of bytes written so far and totalLength the expected
                // size, so the notification shows how far the download had got when it stopped.
                val downloaded = progress.totalOffset
                val total = progress.totalLength
                manager.updateNotification(
                    downloaded, total, "Paused", item.tag as Int, item.filename.toString(), 5, label.toString(), 0L, 0L
                )
            }
            else -> manager.updateNotification(
                progress.totalOffset, progress.totalLength, "Paused",
                item.tag as Int, item.filename.toString(), 5, label.toString(), 0L, 0L
            )
        }
    }
}
