package app.notification

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo

/**
 * Posted 10 s after fetchProgress saw every byte of a task arrive. When the task's end has not
 * been recorded as "COMPLETED" by then (tag 0), the download is reported as completed the same way
 * the completed-status coroutines do.
 */
class DownloadFinishTask(
    private val manager: DownloadManager,
    private val task: DownloadTask,
    private val finalOffset: Long,
    private val info: BreakpointInfo,
    private val taskSpeed: SpeedCalculator
) : Runnable {
    override fun run() {
        if (task.getTag(0) == "COMPLETED" || finalOffset != info.totalLength) {
            return
        }
        manager.handleTaskError(task, "Completed", taskSpeed.speed())
    }
}
