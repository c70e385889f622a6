package app.runnable

import android.app.Activity
import app.ui.AppUtils

/**
 * Main-thread step posted with an activity. Kind 1 (DispatchLambda branch 20, when every download
 * in the in-progress list has completed): the app's leftover download notifications are removed.
 * Nothing runs once the activity is gone or finishing.
 */
class ActivityRunnable(private val activity: Activity?, private val kind: Int) : Runnable {
    override fun run() {
        val host = activity ?: return
        if (host.isFinishing || host.isDestroyed) return
        when (kind) {
            1 -> AppUtils.cancelAllNotifications(host)
        }
    }
}
