/*
 * Handles taps on the video download screen, choosing a path by the kind given at construction and
 * acting through the owning VideoDownloadFragment's binding, results and timing fields. Kind 0
 * reads the typed URL: Facebook mobile and Reddit links post ActionRunnable steps 3 and 4 on the
 * main looper. Other input either submits results and opens the multi-select sheet, or schedules a
 * refresh, and then queues step 2. Kind 1 warns on Vimeo links, kind 2 closes the screen, kind 3
 * opens an Instagram view intent, and kind 4 and any other value share one cooldown.
 */
package app.download.ui

import norrerio.EngineSearchBinding
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import app.download.TabsBottomSheetFragment
import app.download.VideoSelectionSheet
import app.rpc.MultiHolder
import app.ui.AppConstants
import renrano.allvideodownloader.hdvideodownloaderapp.R

class ActionClickListener(
    private val owner: VideoDownloadFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner
                // Returns without recording anything when the owner's cooldown check fails.
                // Otherwise lastFbParse is stamped before the paused check, so it is updated even
                // when the tap then does nothing.
                if (!fragment.isFbCooldownOver()) return
                fragment.lastFbParse = SystemClock.elapsedRealtime()
                if (!fragment.paused) {
                    val b = fragment.binding
                    b?.downloadButton?.isEnabled = false
                    val s = ((b?.searchBar as EngineSearchBinding?)?.urlInput as AppCompatEditText?)?.text?.toString()

                    val valid = fragment.results
                    if ((s != null && s.startsWith("https://m.facebook.com/", false)) || (s != null && s.startsWith("https://www.reddit.com/", false))) {
                        if (!fragment.paused) {
                            if (valid.isNotEmpty()) {
                                // Step 3 is posted after 500 ms only when there are results; step
                                // 4 follows at 1200 ms whether or not results exist.
                                Handler(Looper.getMainLooper()).postDelayed(
                                    ActionRunnable(fragment, 3),
                                    500
                                )
                            }
                        }
                        Handler(Looper.getMainLooper()).postDelayed(
                            ActionRunnable(fragment, 4),
                            1200
                        )
                    } else {
                        // A non-empty lastVideoUrl while not paused leads to the multi-select
                        // sheet. Otherwise the owner's refresh is scheduled, but only when there
                        // is at least one result.
                        if (fragment.lastVideoUrl != "" && !fragment.paused) {

                            val cm = fragment.requireContext()
                                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val active = cm.activeNetwork
                            val caps = active?.let { cm.getNetworkCapabilities(it) }
                            // True only when an active network exists and reports the internet
                            // capability. With no active network, caps is null and the comparison
                            // yields false, so nothing more happens here.
                            val hasInternet = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                            if (hasInternet) {
                                if (valid.isNotEmpty()) {
                                    val vm = fragment.viewModel
                                    vm.submitResults(valid, vm.multiSelectResults)
                                    (fragment.binding?.downloadIcon as AppCompatImageView?)?.visibility = View.GONE
                                    fragment.binding?.downloadButton?.visibility = View.GONE
                                    (fragment.binding?.downloadProgress as ProgressBar?)?.visibility = View.GONE

                                    val requestInfo =
                                        MultiHolder(fragment.binding?.downloadButton as AppCompatImageView?)
                                    requestInfo.payload = fragment.activity
                                    requestInfo.size = 1
                                    requestInfo.count = 300
                                    MultiHolder(requestInfo, 0.toByte())
                                    // The sheet is shown only while still not paused and only when
                                    // the fragment has an activity, whose supportFragmentManager
                                    // hosts it under a fixed tag.
                                    if (!fragment.paused) fragment.activity?.let {
                                        VideoSelectionSheet()
                                            .show(
                                                it.supportFragmentManager,
                                                "DialogBottomSheetFragmentMultiple"
                                            )
                                    }
                                }
                            }
                        } else {
                            if (valid.size > 0) {
                                fragment.scheduleRefresh()
                            }
                        }
                        Handler(Looper.getMainLooper()).postDelayed(
                            ActionRunnable(fragment, 2),
                            1200
                        )
                    }
                }
            }

            1 -> {
                val b = owner.binding
                val fragment = owner
                // A missing input makes text null, and toString() then gives the string "null",
                // which matches neither prefix, so nothing happens.
                val s = ((b?.searchBar as EngineSearchBinding?)?.urlInput as AppCompatEditText?)?.text.toString()
                if (s.startsWith("https://twitter.com/", false) || s.startsWith("https://x.com/", false)) {
                } else if (s.startsWith("https://vimeo.com/", false)) {
                    // Only a vimeo.com prefix produces the invalid-URL toast; Twitter, X and any
                    // other input leave the screen unchanged.
                    Toast.makeText(fragment.activity, fragment.getString(R.string.url_is_not_valid), Toast.LENGTH_SHORT).show()
                }
            }

            2 -> {
                AppConstants.actionCount++
                val fragment = owner
                ((fragment.binding?.searchBar as EngineSearchBinding?)?.urlInput as AppCompatEditText?)?.clearFocus()
                fragment.closeFragment(true)
            }

            3 -> {
                AppConstants.actionCount++
                val fragment: Fragment = owner
                val activity = fragment.activity
                // Stops when the fragment has no activity, is not added or is being removed, so
                // startActivity is not reached from a detached fragment.
                if (activity == null || !fragment.isAdded || fragment.isRemoving) return
                try {
                    if (activity.isFinishing || activity.isDestroyed) return
                    val pm = activity.packageManager
                    val intent =
                        Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("https://www.instagram.com/") }
                    // MATCH_DEFAULT_ONLY limits the query to activities that accept the implicit
                    // view intent; either outcome starts a view intent for the same URL.
                    val infos =
                        pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    if (infos.isNotEmpty()) {
                        fragment.startActivity(intent)

                    } else {
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://www.instagram.com/")
                            )
                        )
                    }
                } catch (e: Exception) {
                    // A failure to start the activity, such as no handler being found, is printed
                    // and the tap is dropped.
                    e.printStackTrace()
                }
            }

            4 -> {
                val now = SystemClock.elapsedRealtime()
                val fragment = owner
                // With lastThreadsParse at 10000 ms, now at 10500 ms and threadCooldownMs at 1000,
                // the gap of 500 is below 1000, so the tap is ignored; at 11000 ms it passes.
                if (now - fragment.lastThreadsParse < fragment.threadCooldownMs) return
                fragment.activity?.let {
                    TabsBottomSheetFragment().show(
                        it.supportFragmentManager,
                        "tabs_fragment"
                    )
                }
                fragment.lastThreadsParse = SystemClock.elapsedRealtime()
            }

            else -> {
                val now = SystemClock.elapsedRealtime()
                val fragment = owner
                // Uses the same lastThreadsParse gate as kind 4 but does not stamp it here.
                if (now - fragment.lastThreadsParse < fragment.threadCooldownMs) return
                ((fragment.binding?.searchBar as EngineSearchBinding?)?.urlInput as AppCompatEditText?)?.clearFocus()
                // Built before the attachment checks, but invoked with the activity only when the
                // activity is neither finishing nor destroyed.
                val action = BrowserCallbacks(fragment,0)
                val activity = fragment.activity
                if (activity == null || !fragment.isAdded || fragment.isRemoving) return
                try {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        action(activity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
