package app.notification

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import com.liulishuo.okdownload.DownloadTask
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * Timer task scheduled by handleTaskError after a connection error with no network: every run
 * checks for a network with internet access; once there is one it stops the timer and, on the
 * main thread, starts the task again with this manager as its listener.
 */
class StatusPollTask(
    private val mainHandler: Handler,
    private val manager: DownloadManager,
    private val timerRef: Ref.ObjectRef<Any?>,
    private val task: DownloadTask,
    private val timer: Timer
) : TimerTask() {
    override fun run() {
        timerRef.element = timer
        val context = manager.service ?: return
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return
        }
        timer.cancel()
        timerRef.element = null
        mainHandler.post { task.enqueue(manager) }
    }
}
