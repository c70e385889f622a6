package tasks

import app.notification.DownloadManager
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import kotlin.jvm.internal.Ref

/**
 * Posted on the main thread 1 s after DownloadCompletionCoroutine finished a download: redraws the
 * task's notification in its "Completed" state under the final title (refActualTitle, read when
 * this runs). Only kind 1 is posted.
 */
class DelayedCompletionTask(
    private val refActualTitle: Ref.ObjectRef<String?>,
    private val manager: DownloadManager,
    private val progress: BreakpointInfo,
    private val status: String,
    private val item: DownloadTask,
    private val speed: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        val title = refActualTitle.element ?: item.filename ?: return
        val total = progress.totalLength
        manager.updateNotification(total, total, status, item.tag as Int, title, 6, speed, total, total / 4L)
    }
}
