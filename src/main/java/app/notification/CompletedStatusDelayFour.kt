package app.notification

import com.liulishuo.okdownload.DownloadTask as DownloadItem
import com.liulishuo.okdownload.SpeedCalculator as DownloadState
import kotlinx.coroutines.delay

/** Coroutine that sleeps 200ms then calls handleTaskError with "Completed" and the state's status text. */
class CompletedStatusDelayFour(
    private val manager: DownloadManager,
    private val item: DownloadItem,
    private val state: DownloadState
) {
    suspend fun run() {
        // Suspends for 200 ms. Cancelling the coroutine then drops the "Completed" report
        // entirely.
        delay(200L)
        manager.handleTaskError(item, "Completed", state.speed())
    }
}
