/*
 * Either shows layoutFirst only while the active network lacks internet capability (kind 0), or
 * clears the main view model's busy flag (any other kind).
 */
package app.download.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View

class FragmentPostAction(
    private val fragment: MainTabFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // A posted runnable can run after the fragment has left its activity or the
                // activity is ending, so these checks return early instead of touching a stale
                // view.
                val activity = fragment.activity ?: return
                if (!fragment.isAdded || fragment.isDetached) return
                try {
                    if (activity.isFinishing || activity.isDestroyed) return
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val caps = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
                    // No active network, or no capabilities for it, counts as offline, so
                    // layoutFirst is shown.
                    val isOnline = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                    fragment.binding?.let {
                        it.layoutFirst.visibility = if (isOnline) View.GONE else View.VISIBLE
                    }
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                fragment.mainViewModel.isBusy.setValue(false)
            }
        }
    }
}
