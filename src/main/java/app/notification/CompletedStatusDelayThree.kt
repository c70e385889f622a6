package app.notification

import com.liulishuo.okdownload.DownloadTask as DownloadItem
import com.liulishuo.okdownload.SpeedCalculator as DownloadState
import kotlinx.coroutines.delay

/** Coroutine that sleeps 200ms then calls handleTaskError with "Completed" and the state's status text. */
class CompletedStatusDelayThree(
    private val manager: DownloadManager,
    private val item: DownloadItem,
    private val state: DownloadState
) {
    suspend fun run() {
        // delay frees the thread for 200 ms. Cancellation in that window skips the handleTaskError
        // call.
        delay(200L)
        manager.handleTaskError(item, "Completed", state.speed())
    }
}
