/*
 * Applies one of three loading or download states to the VideoDownloadFragment, chosen by mode;
 * the two-argument constructor selects mode 2. Mode 0 starts or stops the loading overlay and its
 * repeating timer. Mode 1 swaps the download button for its icon, and mode 2 ends loading with a
 * toast before calling setLoadingState(false).
 */
package app.download.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import renrano.allvideodownloader.hdvideodownloaderapp.R
import java.util.Timer

class UiStateRunnable(
    private val flag: Boolean,
    private val owner: VideoDownloadFragment,
    private val mode: Int,
) : Runnable {

    constructor(owner: VideoDownloadFragment, flag: Boolean) : this(flag, owner, 2)

    override fun run() {
        when (mode) {
            0 -> {
                val b = owner.binding
                if (flag) {
                    b?.loadingLayout?.visibility = View.VISIBLE
                    val lv = b?.loadingAnimation as LottieAnimationView?
                    lv?.playAnimation()
                    owner.loading = true
                    // A cancelled java.util.Timer rejects new tasks, so the old one is cancelled
                    // and replaced before scheduling.
                    owner.loadingTimer.cancel()
                    owner.loadingTimer = Timer()
                    // First run after 20000 ms, then every 20000 ms until loadingTimer is
                    // cancelled, as mode 2 does.
                    owner.loadingTimer.schedule(MainThreadTimerTask(owner,flag), 20000, 20000)
                } else {
                    b?.loadingLayout?.visibility = View.GONE
                    (b?.statusIcon as AppCompatImageView?)?.visibility = View.GONE
                    b?.statusView?.visibility = View.GONE
                    (b?.loadingAnimation as LottieAnimationView?)?.cancelAnimation()
                    (b?.statusAnimation as LottieAnimationView?)?.cancelAnimation()
                    (b?.loadingAnimation as LottieAnimationView?)?.clearAnimation()
                    (b?.statusAnimation as LottieAnimationView?)?.clearAnimation()
                }
            }

            1 -> {
                val b = owner.binding
                // Both branches show the icon and hide the button; flag only decides whether the
                // progress bar is visible.
                if (flag) {
                    (b?.downloadIcon as AppCompatImageView?)?.visibility = View.VISIBLE
                    (b?.downloadProgress as ProgressBar?)?.visibility = View.VISIBLE
                    b?.downloadButton?.visibility = View.GONE
                } else {
                    (b?.downloadIcon as AppCompatImageView?)?.visibility = View.VISIBLE
                    b?.downloadButton?.visibility = View.GONE
                    (b?.downloadProgress as ProgressBar?)?.visibility = View.GONE
                }
            }

            else -> {

                // Cancelling stops the repeating task from mode 0; a second cancel on the same
                // timer has no effect.
                owner.loadingTimer.cancel()
                owner.loading = false

                if (flag) {
                    // With flag true, a toast appears only when there is no active network with
                    // the internet capability. isAdded guards requireContext, which throws on a
                    // detached fragment.
                    if (owner.isAdded) {
                        val cm = owner.requireContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val active = cm.activeNetwork
                        val caps = active?.let { cm.getNetworkCapabilities(it) }
                        val hasInternet = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                        if (!hasInternet) {
                            Toast.makeText(owner.requireActivity(), owner.getString(R.string.video_could_not_found), Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    if (owner.isAdded) {
                        Toast.makeText(owner.requireActivity(), owner.getString(R.string.loading_failed), Toast.LENGTH_SHORT).show()
                    }
                }

                // Runs whether or not the fragment is still added.
                owner.setLoadingState(false)

            }
        }
    }
}
