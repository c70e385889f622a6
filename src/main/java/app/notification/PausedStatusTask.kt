package app.notification

import downloader.DownloadItem
import progress.ProgressInfo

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
    /**
     * kind has no effect, because both branches pass the same arguments.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val downloaded = progress.downloadedBytes()
                val total = progress.totalBytes()
                // A null label becomes the text "null" through toString().
                manager.updateNotification(
                    downloaded, total, "Paused", item.id as Int, item.fileInfo.filename, 5, label.toString(), 0L, 0L
                )
            }
            else -> manager.updateNotification(
                progress.downloadedBytes(), progress.totalBytes(), "Paused",
                item.id as Int, item.fileInfo.filename, 5, label.toString(), 0L, 0L
            )
        }
    }
}
