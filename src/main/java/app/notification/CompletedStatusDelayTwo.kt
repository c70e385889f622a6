package app.notification

import com.liulishuo.okdownload.DownloadTask as DownloadItem
import com.liulishuo.okdownload.SpeedCalculator as DownloadState
import kotlinx.coroutines.delay

/** Coroutine that sleeps 200ms then calls handleTaskError with "Completed" and the state's status text. */
class CompletedStatusDelayTwo(
    private val manager: DownloadManager,
    private val item: DownloadItem,
    private val state: DownloadState
) {
    suspend fun run() {
        // This is a suspending wait. If the coroutine is cancelled within the 200 ms, "Completed"
        // is never reported.
        delay(200L)
        manager.handleTaskError(item, "Completed", state.speed())
    }
}
