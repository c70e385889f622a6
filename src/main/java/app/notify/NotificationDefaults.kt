/*
 * Declares a suspending contract for handling one notification request, with flags defaulting to
 * 0.
 */
package app.notify

import notifications.NotificationRequest

interface WorkRunner {
    suspend fun processNotification(
        request: NotificationRequest,
        flags: Int = 0)
}
