package app.notification

import com.liulishuo.okdownload.DownloadTask as DownloadItem
import com.liulishuo.okdownload.SpeedCalculator as DownloadState
import kotlinx.coroutines.delay

/** Coroutine that sleeps 200ms then calls handleTaskError with "Completed" and the state's status text. */
class CompletedStatusDelayOne(
    private val manager: DownloadManager,
    private val item: DownloadItem,
    private val state: DownloadState
) {
    suspend fun run() {
        // delay suspends without blocking a thread. Cancelling during it means handleTaskError is
        // never called.
        delay(200L)
        manager.handleTaskError(item, "Completed", state.speed())
    }
}
