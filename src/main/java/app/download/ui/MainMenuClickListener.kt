/*
 * Handles clicks for MainFragment. Kind 0 inflates a popup menu below the menu icon; any other
 * kind opens the tabs bottom sheet behind a click-interval guard. Both first increment
 * AppConstants.actionCount. The popup path looks up each required child of the inflated layout by
 * id in a fixed order. Only when all are found does it install one shared PopupWindow in
 * DialogUtils, dim behind it, and wire each option row to the same ActionHandler through
 * IntegerChoiceClickListener, each with its own number.
 */
package app.download.ui

import android.app.Activity
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.dialogs.DialogUtils
import app.download.TabsBottomSheetFragment as BottomSheetTabs
import app.ui.AppConstants
import app.ui.IntegerChoiceClickListener
import app.ui.PopupDismissListener
import app.ui.action.ActionHandler
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment

class MainMenuClickListener(
    val fragment: MainFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                AppConstants.actionCount++
                val mainFragment = fragment
                val activity: Activity? = mainFragment.activity
                val binding = mainFragment.binding
                val anchor = if (binding != null) binding.menuIcon as AppCompatImageView else null
                val actionHandler = ActionHandler(mainFragment, 3)
                // With no activity, system is null and the non-null cast to LayoutInflater throws.
                val system = activity?.getSystemService("layout_inflater")
                val systemInflater = system as LayoutInflater
                // Inflated with no parent, so the root's layout params from the layout are not
                // applied; the popup's WRAP_CONTENT sizes govern instead.
                val rootView = systemInflater.inflate(R.layout.pop_up_layout, null, false)

                // Every required child view must be present, otherwise the missing id is reported
                var missingId = 2131362493
                // The do/while(false) is only a block to break out of. missingId is set before
                // each lookup, so on a break it holds the id that was not found; if the third
                // lookup fails, it holds the third id checked.
                bind@ do {
                    // The eight image views are only checked for presence; no reference to them is
                    // kept.
                    if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362493) as AppCompatImageView?) == null) break@bind
                    missingId = 2131362499
                    if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362499) as AppCompatImageView?) == null) break@bind
                    missingId = 2131362500
                    if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362500) as AppCompatImageView?) == null) break@bind
                    missingId = 2131362508
                    if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362508) as AppCompatImageView?) == null) break@bind
                    missingId = 2131362527
                    if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362527) as AppCompatImageView?) == null) break@bind
                    missingId = 2131362531
                    if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362531) as AppCompatImageView?) == null) break@bind
                    missingId = 2131362533
                    if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362533) as AppCompatImageView?) == null) break@bind
                    missingId = 2131362534
                    if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362534) as AppCompatImageView?) == null) break@bind
                    missingId = 2131362944
                    // These eight RelativeLayout rows are kept because they receive the click
                    // listeners below.
                    val firstOption = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362944) as RelativeLayout? ?: break@bind
                    missingId = 2131362949
                    val secondOption = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362949) as RelativeLayout? ?: break@bind
                    missingId = 2131362950
                    val thirdOption = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362950) as RelativeLayout? ?: break@bind
                    missingId = 2131362951
                    val fourthOption = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362951) as RelativeLayout? ?: break@bind
                    missingId = 2131362952
                    val fifthOption = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362952) as RelativeLayout? ?: break@bind
                    missingId = 2131362962
                    val sixthOption = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362962) as RelativeLayout? ?: break@bind
                    missingId = 2131362963
                    val seventhOption = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362963) as RelativeLayout? ?: break@bind
                    missingId = 2131362965
                    val eighthOption = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, 2131362965) as RelativeLayout? ?: break@bind

                    // The cast throws ClassCastException if the layout's root is not a CardView.
                    val card = rootView as CardView

                    // Any popup already held in DialogUtils is dismissed before it is replaced, so
                    // this path leaves at most one open.
                    DialogUtils.popupWindow?.dismiss()
                    DialogUtils.popupWindow = PopupWindow(
                        card,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    )
                    DialogUtils.popupWindow?.elevation = 30.0f
                    // Shown just below the anchor, shifted up by 10 pixels.
                    DialogUtils.popupWindow?.showAsDropDown(anchor, 0, -10)
                    DialogUtils.applyDim(DialogUtils.popupWindow)
                    // The row-to-number mapping does not follow row order. For example, the fifth
                    // row sends 1, the first sends 2 and the third sends 0, all to the
                    // ActionHandler made with 3.
                    fifthOption.setOnClickListener(IntegerChoiceClickListener(actionHandler, 1))
                    firstOption.setOnClickListener(IntegerChoiceClickListener(actionHandler, 2))
                    fourthOption.setOnClickListener(IntegerChoiceClickListener(actionHandler, 3))
                    sixthOption.setOnClickListener(IntegerChoiceClickListener(actionHandler, 4))
                    secondOption.setOnClickListener(IntegerChoiceClickListener(actionHandler, 5))
                    eighthOption.setOnClickListener(IntegerChoiceClickListener(actionHandler, 6))
                    seventhOption.setOnClickListener(IntegerChoiceClickListener(actionHandler, 7))
                    thirdOption.setOnClickListener(IntegerChoiceClickListener(actionHandler, 0))
                    DialogUtils.popupWindow?.setOnDismissListener(PopupDismissListener(0))
                    return
                } while (false)
                // Reached only after a break. The missing id is turned into its resource name for
                // the exception message.
                val resourceName = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                AppConstants.actionCount++
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val mainFragment = fragment
                // Clicks within clickInterval of lastClickTime are dropped. With an interval of
                // 1000 ms, a click 800 ms after the last sheet does nothing. Only a shown sheet
                // updates lastClickTime, so dropped clicks do not extend the wait.
                if (elapsedRealtime - mainFragment.lastClickTime <= mainFragment.clickInterval) {
                    return
                }
                else {
                    TabState.tabsOpened = true
                    val tabsSheet = BottomSheetTabs()
                    val activity = mainFragment.activity
                    val manager = activity?.supportFragmentManager
                    // With no activity, the `!!` throws after tabsOpened has already been set to
                    // true.
                    tabsSheet.show(manager!!, "tabs_fragment")
                    mainFragment.lastClickTime = SystemClock.elapsedRealtime()
                    return
                }
            }
        }
    }
}
