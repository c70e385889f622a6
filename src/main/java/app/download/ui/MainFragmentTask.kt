/*
 * Carries out one of many MainFragment actions, chosen by kind. These include switching the tab
 * layout and view pager, showing bottom sheets or the pin lock fragment, and refreshing the
 * download web view. Others update view model state, check connectivity before launching a
 * refresh, and, for any unlisted kind, stop the refresh timer and show a toast. Branches that
 * touch the binding read it afresh for each step and skip that step when it is null. Kind 0 queues
 * HomeTabInitializer on DatabaseExecutor, then posts a TaskRunnable built with 7 to the main
 * looper one second later.
 */
package app.download.ui

import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import app.threading.DatabaseExecutor
import app.dialogs.DialogUtils
import app.download.NativeAdBottomSheetFragment as ExitBottomSheetFragment
import app.download.VideoOptionsSheet
import app.download.tasks.HomeTabInitializer
import app.tasks2.TaskRunnable
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import app.ui.AppUtils
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment

class MainFragmentTask(
    val fragment: MainFragment,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val mainFragment = fragment
                val activity = mainFragment.activity
                // Stops when there is no activity. The isAdded, isDetached, isFinishing and
                // isDestroyed checks keep the work off a fragment or activity that is going away.
                activity ?: return
                if (mainFragment.isAdded && !mainFragment.isDetached) {
                    try {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            val viewModel = mainFragment.getViewModel()
                            // The TaskRunnable is posted 1000 ms later on the main looper,
                            // whatever thread this runnable itself runs on.
                            DatabaseExecutor.execute(viewModel, HomeTabInitializer(viewModel, 1))
                            Handler(Looper.getMainLooper()).postDelayed(
                                TaskRunnable(mainFragment, 7, activity),
                                1000L
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Kinds 1 and 2 both jump to page 0 without animation.
            1, 2 -> {
                val binding = fragment.binding
                if (binding != null) {
                    (binding.viewPager as ViewPager2?)?.setCurrentItem(0, false)
                }
            }

            // Tab 2 and page 2 are set separately; each step is skipped on its own when the
            // binding or the view is null.
            3 -> {
                val mainFragment = fragment
                val binding = mainFragment.binding
                if (binding != null) {
                    (binding.tabLayout as TabLayout?)?.getTabAt(2)?.select()
                }
                val binding1 = mainFragment.binding
                if (binding1 != null) {
                    (binding1.viewPager as ViewPager2?)?.setCurrentItem(2, false)
                }
            }

            4 -> {
                val binding = fragment.binding
                if (binding != null) {
                    (binding.tabLayout as TabLayout?)?.getTabAt(0)?.select()
                }
            }

            // Like kinds 1 and 2, but the page change is animated and tab 0 is selected as well.
            5 -> {
                val mainFragment = fragment
                val binding = mainFragment.binding
                if (binding != null) {
                    (binding.viewPager as ViewPager2?)?.setCurrentItem(0, true)
                }
                val binding1 = mainFragment.binding
                if (binding1 != null) {
                    (binding1.tabLayout as TabLayout?)?.getTabAt(0)?.select()
                }
            }

            6 -> {
                val mainFragment = fragment
                val activity = mainFragment.activity
                val manager = activity?.supportFragmentManager
                val found = manager?.findFragmentByTag("loadWebView")
                val downloadFragment = found as? VideoDownloadFragment
                downloadFragment?.refresh(true)
                // The VideoDownloadFragment tagged loadWebView is refreshed in every case; only
                // the webViewLoaded post is skipped while TabState.suppressRefresh is set.
                if (!TabState.suppressRefresh) {
                    mainFragment.getViewModel().webViewLoaded.postValue(true)
                }
                return
            }

            7 -> {
                val mainFragment = fragment
                val binding = mainFragment.binding
                // These casts are non-null, so a binding whose tabLayout or viewPager is null
                // throws here instead of skipping.
                if (binding != null) {
                    (binding.tabLayout as TabLayout).getTabAt(1)?.select()
                }
                val binding1 = mainFragment.binding
                if (binding1 != null) {
                    (binding1.viewPager as ViewPager2).setCurrentItem(1, false)
                }
                // A null prefs makes the `!!` below throw. An absent key returns "", which matches
                // neither check and leaves progressVisible unchanged.
                val preferences = mainFragment.getPrefs().prefs
                val percentage = preferences?.getString("percentage", "")
                // Checked in order. A value containing "66" shows progress even if it also
                // contains "100"; "100" alone hides it, and "50" posts nothing.
                if (percentage!!.contains("66", false)) {
                    mainFragment.getViewModel().progressVisible.postValue(true)
                    return
                } else {
                    if (percentage!!.contains("100", false)) {
                        mainFragment.getViewModel().progressVisible.postValue(false)
                        return
                    }
                    return
                }
            }

            8 -> {
                val mainFragment = fragment
                // If a PinLockFragment is already added under tag loadPrivate, the branch returns,
                // so no second one is added.
                val existing = mainFragment.activity?.supportFragmentManager
                    ?.findFragmentByTag("loadPrivate") as? PinLockFragment
                if (existing != null) {
                    return
                }
                val pinLockFragment = PinLockFragment()
                val binding = mainFragment.binding
                // The container is made visible even when the activity is not a MainActivity and
                // no fragment is shown.
                if (binding != null) {
                    (binding.privateContainer as FrameLayout).visibility = View.VISIBLE
                }
                val mainActivity = mainFragment.activity as? MainActivity
                if (mainActivity != null) {
                    val binding1 = mainFragment.binding
                    val container = binding1?.privateContainer as FrameLayout?
                    val tag = "private"
                    AppUtils.showFragment(mainActivity, container, pinLockFragment, true, tag, "loadPrivate")
                }
            }

            9 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached.
                val activity = fragment.requireActivity()
                val manager = activity.supportFragmentManager
                val exitSheet = ExitBottomSheetFragment()
                exitSheet.show(manager, "DialogExitBottomSheet")
            }

            10 -> {
                val mainFragment = fragment
                val activity = mainFragment.activity
                if (activity != null) {
                    // show is skipped once state is saved, because committing a fragment
                    // transaction then throws IllegalStateException. The loading indicator is
                    // hidden either way.
                    if (!activity.isFinishing && !activity.isDestroyed &&
                        !activity.supportFragmentManager.isStateSaved) {
                        val optionsSheet = VideoOptionsSheet()
                        optionsSheet.show(activity.supportFragmentManager, "DialogBottomSheetFragment")
                    }
                }
                mainFragment.setLoadingVisible(false)
            }

            11 -> {
                val mainFragment = fragment
                val viewModel = mainFragment.getViewModel()
                val request = mainFragment.pendingRequest
                // pendingRequest always reaches the view model. The timer is cancelled and the
                // tabs reset only while isTimerRunning, which is then cleared so a repeat does not
                // cancel again.
                viewModel.update(request)
                if (mainFragment.isTimerRunning) {
                    mainFragment.refreshTimer.cancel()
                    mainFragment.isTimerRunning = false
                    MainFragment.resetTabs(mainFragment)
                }
                mainFragment.setLoadingVisible(false)
            }

            12 -> {
                val mainFragment = fragment
                val context = mainFragment.requireContext()
                // hasCapability(12) is checked on the active network's capabilities. No active
                // network, or no capabilities, counts as not connected and leads to the dialog.
                val system = context.getSystemService("connectivity")
                val connectivityManager = system as ConnectivityManager
                var connected = false
                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    if (capabilities != null) {
                        connected = capabilities.hasCapability(12)
                    }
                }
                if (connected) {
                    val refreshTask = StopPendingRefreshTask(mainFragment, null)
                    // Launched in the fragment's lifecycleScope, so the task is cancelled when the
                    // fragment's lifecycle is destroyed.
                    mainFragment.lifecycleScope.launch(block = refreshTask as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                else {
                    val activity = mainFragment.requireActivity()
                    DialogUtils.showNoInternetDialog(activity)
                }
            }

            13 -> {
                val mainFragment = fragment
                val binding = mainFragment.binding
                if (binding != null) {
                    (binding.tabLayout as TabLayout?)?.getTabAt(1)?.select()
                }
                val binding1 = mainFragment.binding
                if (binding1 != null) {
                    (binding1.viewPager as ViewPager2?)?.setCurrentItem(1, false)
                }
                // Same tab and page 1 switch as kind 7, but progress is always shown without
                // reading preferences.
                mainFragment.getViewModel().progressVisible.postValue(true)
            }

            else -> {
                val mainFragment = fragment
                // The timer is stopped even when the fragment is detached. The toast and
                // openLink(lastLink) run only while isAdded, since requireActivity and getString
                // need an attached fragment.
                mainFragment.refreshTimer.cancel()
                mainFragment.isTimerRunning = false
                if (mainFragment.isAdded) {
                    val activity = mainFragment.requireActivity()
                    val id = R.string.youtube_not_available
                    val message = mainFragment.getString(id)
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    mainFragment.openLink(mainFragment.lastLink)
                }
            }
        }
    }
}
