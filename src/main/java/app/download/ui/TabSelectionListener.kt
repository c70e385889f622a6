/*
 * One listener serves two tab bars: kind 0 drives the MainTabFragment pager and any other kind
 * drives MainFragment. Each selection switches the pager page and shows or hides toolbar controls,
 * header views and the keyboard to suit the new page. The result depends on the host fragment's
 * fields, its view model's LiveData and shared preferences, so those must be set before a tab
 * change for the controls to come out right. Follow-up work is posted to the fragment's view, so
 * it runs after the current callback returns.
 */
package app.download.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment

/**
 * The host must be a MainTabFragment when kind is 0 and a MainFragment otherwise, or the casts
 * below throw ClassCastException.
 */
internal class TabSelectionListener(
    private val host: Fragment,
    private val view: View?,
    private val kind: Int
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            0 -> {
                val fragment = host as MainTabFragment
                // Posted, so it runs after this handler finishes the page switch below.
                fragment.view?.post(MainTabAction(fragment, 0))
                fragment.binding?.viewPager?.currentItem = tab.position
                if (fragment.binding?.viewPager?.currentItem == 0) {
                    fragment.binding?.firstTabOverlay?.visibility = View.GONE
                }
                // Page 1 hides every selection and delete control and uses a fixed title. On any
                // other page the controls depend on the selection mode and the saved prefs.
                if (fragment.binding?.viewPager?.currentItem == 1) {
                    fragment.binding?.selectButton?.visibility = View.GONE
                    fragment.binding?.menuButton?.visibility = View.GONE
                    fragment.binding?.deleteButton?.visibility = View.GONE
                    fragment.binding?.secondaryButton?.visibility = View.GONE
                    fragment.binding?.toolbar?.title = fragment.getString(2132017331)
                    fragment.binding?.selectAllCheckBox?.visibility = View.GONE
                    fragment.binding?.closeSelectionButton?.visibility = View.GONE
                    view?.visibility = View.GONE
                    fragment.binding?.actionButton?.visibility = View.GONE
                    fragment.onSecondTabSelected()
                } else {
                    // Selection mode takes precedence over the prefs; with selectedCount 3 the
                    // title reads "3 " followed by the string resource, and the select-all and
                    // close controls stay visible.
                    if (fragment.isSelectionMode) {
                        fragment.binding?.selectAllCheckBox?.visibility = View.VISIBLE
                        fragment.binding?.closeSelectionButton?.visibility = View.VISIBLE
                        fragment.binding?.toolbar?.title =
                            "${fragment.selectedCount} ${fragment.getString(2132017787)}"
                        view?.visibility = View.VISIBLE
                        fragment.binding?.menuButton?.visibility = View.GONE
                    } else if (fragment.getPrefsHelper().sharedPreferences.getInt("completedListSize", 0) > 0
                        && fragment.getPrefsHelper().sharedPreferences.getBoolean("showDelete", false)
                    ) {
                        // Delete and select show only when the saved completed count is above 0
                        // and showDelete is true; a count of 0 falls through to the else branch.
                        fragment.binding?.deleteButton?.visibility = View.VISIBLE
                        fragment.binding?.selectButton?.visibility = View.VISIBLE
                        fragment.binding?.secondaryButton?.visibility = View.GONE
                        fragment.binding?.menuButton?.visibility = View.VISIBLE
                    } else {
                        fragment.binding?.deleteButton?.visibility = View.GONE
                        fragment.binding?.selectButton?.visibility = View.GONE
                        fragment.binding?.secondaryButton?.visibility = View.GONE
                        fragment.binding?.menuButton?.visibility = View.VISIBLE
                        fragment.binding?.actionButton?.visibility = View.GONE
                        view?.visibility = View.GONE
                    }
                    fragment.binding?.hintView?.visibility = View.GONE
                    fragment.onFirstTabSelected()
                }
            }
            else -> {
                // For MainFragment, position 0 is the header page, position 1 resets selection and
                // search state, and any other position only hides the header.
                val fragment = host as MainFragment
                val position = tab.position
                if (position == 0) {
                    fragment.binding?.headerIcon?.visibility = View.VISIBLE
                    fragment.binding?.headerLayout?.visibility = View.VISIBLE
                    fragment.binding?.headerActionIcon?.visibility = View.VISIBLE
                    fragment.binding?.viewPager?.setCurrentItem(tab.position, false)
                    fragment.setHeaderVisible(true)
                    // refreshPending is a shared flag on MainTabFragment, so a refresh requested
                    // there is acted on when this page is opened.
                    if (MainTabFragment.refreshPending) {
                        fragment.getViewModel().reloadDownloads.postValue(true)
                    }
                    if (fragment.pendingHomeRefresh) {
                        fragment.view?.post(MainFragmentAction(fragment, 0))
                    }
                } else if (position == 1) {
                    fragment.onLeaveHomeTab()
                    // Opening page 1 resets selection state through LiveData posts, which
                    // observers receive later on the main thread.
                    fragment.getViewModel().reloadDownloads.postValue(true)
                    fragment.getViewModel().selectionEnabled.postValue(false)
                    fragment.getViewModel().allSelected.postValue(false)
                    fragment.getPrefsHelper().saveInt(0, "inProgressList")
                    fragment.setHeaderVisible(false)
                    fragment.binding?.viewPager?.setCurrentItem(tab.position, false)
                    // Search is requested again only when no selection was saved and searchVideo
                    // is true.
                    if (!fragment.getPrefsHelper().sharedPreferences.getBoolean("selection", false)
                        && fragment.getPrefsHelper().sharedPreferences.getBoolean("searchVideo", false)
                    ) {
                        fragment.getViewModel().searchVideo.postValue(true)
                    }
                    // Drop the badge text of the downloads tab once it is opened
                    fragment.binding?.tabLayout?.getTabAt(tab.position)?.badge?.clearText()
                    // If view is null, the cast to InputMethodManager throws and the catch only
                    // logs it, so the tab switch still completes.
                    try {
                        val inputManager =
                            view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    fragment.onLeaveHomeTab()
                    fragment.setHeaderVisible(false)
                    fragment.binding?.viewPager?.setCurrentItem(tab.position, false)
                    // Unlike page 1, other pages reload only when refreshPending is set.
                    if (MainTabFragment.refreshPending) {
                        fragment.getViewModel().reloadDownloads.postValue(true)
                    }
                    try {
                        val inputManager =
                            view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> Unit
            else -> {
                // A null tab counts as position 0, so it also triggers the posted action.
                val position = tab?.position ?: 0
                val fragment = host as MainFragment
                if (position == 0) {
                    fragment.view?.post(MainFragmentAction(fragment, 6))
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> Unit
            else -> {
                val position = tab?.position ?: 0
                val fragment = host as MainFragment
                // Reselecting the home tab posts the same action as leaving it.
                if (position == 0) {
                    fragment.view?.post(MainFragmentAction(fragment, 6))
                }
            }
        }
    }

}
