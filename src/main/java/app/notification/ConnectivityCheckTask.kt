package app.notification

import android.content.Context
import android.util.SparseArray
import com.liulishuo.okdownload.DownloadTask as DownloadItem
import com.liulishuo.okdownload.SpeedCalculator as DownloadState

/**
 * Runnable that reports a failed download, in two kinds:
 * - ConnectivityCheckTask(manager, item, state): a cancelled task (paused by its row, or stopped by the app); with internet
 *   access the item gets an "ERROR" entry; either way it is reported as paused and waits for its row's resume
 * - ConnectivityCheckTask(item, manager, state): puts "ERROR" in the item errors, then handleTaskError
 */
class ConnectivityCheckTask : Runnable {
    /**
     * kind 0 checks the network before reporting and kind 1 reports straight away; the
     * constructor's argument order picks it.
     */
    private val kind: Int
    private val item: DownloadItem
    private val manager: DownloadManager
    private val state: DownloadState

    private constructor(kind: Int, item: DownloadItem, manager: DownloadManager, state: DownloadState) {
        this.kind = kind
        this.item = item
        this.manager = manager
        this.state = state
    }

    /**
     * Item first gives kind 1 and manager first gives kind 0, so swapping the arguments changes
     * the behaviour.
     */
    constructor(item: DownloadItem, manager: DownloadManager, state: DownloadState) : this(1, item, manager, state)

    constructor(manager: DownloadManager, item: DownloadItem, state: DownloadState) : this(0, item, manager, state)

    override fun run() {
        when (kind) {
            0 -> {
                // (DownloadManager, DownloadItem, DownloadState) — network check then error
                val context = manager.service!!
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
                var hasNetwork = false
                val network = cm.activeNetwork
                if (network != null) {
                    val caps = cm.getNetworkCapabilities(network)
                    // Only an active network with internet capability counts. No network or no
                    // capabilities reports the item as paused and adds no error entry.
                    if (caps != null && caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                        hasNetwork = true
                    }
                }
                if (hasNetwork) {
                    synchronized(item) {
                        // The same item lock is taken again inside. Kotlin monitors are reentrant,
                        // so this cannot deadlock.
                        if (item.getTag(0) == null) {
                            synchronized(item) {
                                if (item.getTag(0) == null) item.addTag(0, "ERROR")
                            }
                        }
                        // Key 0 is overwritten on every failure, so this task leaves at most one
                        // entry in errors.
                        @Suppress("UNCHECKED_CAST")
                        item.addTag(0, "ERROR")
                    }
                    // handleTaskError is called after the item lock is released.
                    manager.handleTaskError(item, "Paused", state.speed())
                } else {
                    manager.handleTaskError(item, "Paused", state.speed())
                }
            }
            else -> {
                // (DownloadItem, DownloadManager, DownloadState) — just put error and handle
                synchronized(item) {
                    if (item.getTag(0) == null) {
                        synchronized(item) {
                            if (item.getTag(0) == null) item.addTag(0, "ERROR")
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    item.addTag(0, "ERROR")
                }
                manager.handleTaskError(item, "Connection error!", state.speed())
            }
        }
    }
}
