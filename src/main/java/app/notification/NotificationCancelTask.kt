package app.notification

import android.app.NotificationManager

/**
 * Runnable that removes the shared "Download Completed" notification (id 55555). Both kinds do the
 * same; showCompletedNotification posts kind 1 six seconds after showing it and keeps that same
 * runnable to drop on the next completion.
 */
class NotificationCancelTask(
    private val manager: NotificationManager,
    private val kind: Int
) : Runnable {
    override fun run() {
        manager.cancel(55555)
    }
}
