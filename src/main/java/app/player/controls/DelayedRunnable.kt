package app.player.controls

/**
 * Placeholder runnable that DownloadNotificationManager keeps as its stopRunnable and first
 * pendingRunnable: it is only ever handed to removeCallbacks or replaced, so running it does
 * nothing.
 */
class DelayedRunnable(private val kind: Int) : Runnable {
    override fun run() {
    }
}
