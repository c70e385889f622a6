package app.download.ui

import android.view.View
import app.layout.TabbedScreenBinding
import app.ui.PreferenceHelper
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment

/*
 * The names TabSelectionListener uses for members that its hosts and their bindings declare under
 * other names.
 */

// The downloads screen (MainTabFragment, fragment_main_tab): the pager, the select / delete /
// secondary / menu icons of the header, the selection bar (select-all check box, close layout),
// the download button, and the hint check box with its caption.
val TabbedScreenBinding.viewPager get() = pager
val TabbedScreenBinding.firstTabOverlay get() = captionSecond
val TabbedScreenBinding.selectButton get() = iconFirst
val TabbedScreenBinding.deleteButton get() = iconFifth
val TabbedScreenBinding.secondaryButton get() = iconFourth
val TabbedScreenBinding.menuButton get() = iconSecond
val TabbedScreenBinding.selectAllCheckBox get() = checkBoxFirst
val TabbedScreenBinding.closeSelectionButton get() = layoutSecond
val TabbedScreenBinding.actionButton get() = iconThird
val TabbedScreenBinding.hintView get() = checkBoxSecond

// The main screen (MainFragment): its preference helper, the header shown only on the home page,
// and the pending-load flag.
fun MainFragment.getPrefsHelper(): PreferenceHelper = getPrefs()

fun MainFragment.onLeaveHomeTab() = hideOverlays()

fun MainFragment.setHeaderVisible(visible: Boolean) {
    binding?.headerLayout?.visibility = if (visible) View.VISIBLE else View.GONE
}

val MainFragment.pendingHomeRefresh get() = hasPendingLoad

fun PreferenceHelper.saveInt(value: Int, key: String) = putInt2(value, key)

// The main screen's posted tasks.
typealias MainFragmentAction = MainFragmentTask

/**
 * Posted task on the downloads screen. Kind 0 runs on a tab change: the toolbar's select-all
 * button (toolbar child 1) is hidden, as the screen's own tab listener does.
 */
class MainTabAction(private val fragment: MainTabFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> fragment.binding?.toolbar?.getChildAt(1)?.visibility = View.GONE
        }
    }
}
