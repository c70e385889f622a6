package app.tasks

import app.notification.DownloadNotificationManager
import com.liulishuo.okdownload.DownloadTask

/**
 * Posted by DownloadNotificationManager 9 s after each progress step of a task. When the task has
 * not moved past that offset since, and is not finished, its notification is redrawn as paused.
 * Only kind 1 is posted.
 */
class FileScanTask(
    private val manager: DownloadNotificationManager,
    private val task: DownloadTask,
    private val offset: Long,
    private val kind: Int
) : Runnable {
    override fun run() {
        val info = task.info ?: return
        if (info.totalOffset != offset || offset >= info.totalLength) {
            return
        }
        manager.handleTaskError(task, "Paused", "")
    }
}
