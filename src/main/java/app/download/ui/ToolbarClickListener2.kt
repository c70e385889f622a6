/*
 * Handles a toolbar click by action code. Codes 0 and 1 flag an icon click in the main view model;
 * 2 opens a dropdown popup with three choices; 3 opens a site-filter dialog; 4 and 5 copy a
 * checkbox state into the view model. Any other code flips the stored grid-view setting. Every
 * branch first increments AppConstants.actionCount. The popup and dialog live in static
 * DialogUtils slots, so opening one dismisses the previous one. Both use fragment.timestamp with
 * hideDelayMs as a debounce.
 */
package app.download.ui

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.PlatformAdapter
import app.dao.DispatchLambda
import app.dialogs.DialogUtils
import app.player.controls.ActionClickListener
import app.ui.AppConstants
import app.ui.DialogDismissListener
import app.ui.DismissingCounterClickListener
import app.ui.PopupChoiceListener
import app.ui.PopupDismissListener
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.model.GenericModel

class ToolbarClickListener2(
    private val fragment: MainTabFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                AppConstants.actionCount++
                fragment.mainViewModel.firstIconClicked.setValue(true)
            }
            1 -> {
                AppConstants.actionCount++
                fragment.mainViewModel.secondIconClicked.setValue(true)
            }
            2 -> {
                AppConstants.actionCount++
                val now = SystemClock.elapsedRealtime()
                // Debounce: the popup opens only if more than hideDelayMs has passed since the
                // last open. With a 500 ms delay, a tap 300 ms after opening does nothing.
                if (now - fragment.timestamp > fragment.hideDelayMs) {
                    val context = fragment.requireActivity()
                    val anchorBtn = fragment.binding?.iconThird
                    // Handler code 0 receives the popup choices, which PopupChoiceListener passes
                    // as indexes 0, 1 and 2.
                    val dispatch = DownloadEventHandler(fragment, 0)
                    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val popupView = inflater.inflate(R.layout.dialog_custom_creative, null)
                    // Dismissing the stored popup first keeps at most one popup from this static
                    // slot on screen.
                    DialogUtils.popupWindow?.dismiss()
                    // A focusable PopupWindow takes input, so an outside touch or back press
                    // dismisses it.
                    DialogUtils.popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                        elevation = 30.0f
                    }
                    DialogUtils.popupWindow?.showAsDropDown(anchorBtn, 0, 0)
                    DialogUtils.applyDim(DialogUtils.popupWindow)
                    val layoutReact = popupView.findViewById<RelativeLayout>(R.id.itemWatchLater)
                    // Each row is looked up by id and may be absent; a missing row just gets no
                    // listener.
                    if (layoutReact != null) layoutReact.setOnClickListener(PopupChoiceListener(dispatch, 0))
                    val layoutJoin = popupView.findViewById<RelativeLayout>(R.id.layoutJoin)
                    if (layoutJoin != null) layoutJoin.setOnClickListener(PopupChoiceListener(dispatch, 1))
                    val layoutFavorite = popupView.findViewById<RelativeLayout>(R.id.itemFavList)
                    if (layoutFavorite != null) layoutFavorite.setOnClickListener(PopupChoiceListener(dispatch, 2))
                    DialogUtils.popupWindow?.setOnDismissListener(PopupDismissListener(2))
                    // The stamp is set after showing, so the debounce counts from this open.
                    fragment.timestamp = SystemClock.elapsedRealtime()
                }
            }
            3 -> {
                AppConstants.actionCount++
                val now = SystemClock.elapsedRealtime()
                if (now - fragment.timestamp > fragment.hideDelayMs) {
                    val context = fragment.requireActivity()
                    // The saved site key picks the row that starts selected. It defaults to empty,
                    // and it is null when sharedPreferences is null.
                    val prevSelection = fragment.prefsHelper.sharedPreferences?.getString("sorting_site", "")
                    val dispatch = DownloadEventHandler(fragment, 1)
                    val builder = AlertDialog.Builder(context)
                    val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_sort_filter, null)
                    DialogUtils.dialog?.dismiss()
                    DialogUtils.dialog = builder.setView(dialogView).create()
                    DialogUtils.dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    DialogUtils.dialog?.show()
                    val recyclerView = dialogView.findViewById<RecyclerView>(R.id.rvApps)
                    val tvTitle = dialogView.findViewById<AppCompatTextView>(R.id.tvTitle)
                    val llAllFails = dialogView.findViewById<LinearLayout>(R.id.llAllFails)
                    val siteKeys = context.resources.getStringArray(R.array.site_keys)
                    // indexOf returns -1 for an empty, null or unknown key, so no row is marked
                    // selected. With keys [All, A, B] and "A" saved, row 1 starts selected.
                    val selectedIndex = siteKeys.indexOf(prevSelection)
                    val genericModels = siteKeys.mapIndexed { index, name ->
                        GenericModel(name, "", index == selectedIndex)
                    }
                    // When "All" is saved, ivLogo is set to a different image.
                    if (prevSelection == "All") {
                        val ivLogo = dialogView.findViewById<AppCompatImageView>(R.id.ivLogo)
                        ivLogo.setImageResource(R.mipmap.ic_step_6)
                    }
                    if (prevSelection == "All") {
                        dialogView.findViewById<AppCompatImageView>(R.id.ivLogo).setImageResource(R.mipmap.ic_step_6)
                    }
                    // The grid has two columns. PlatformAdapter gets a copy of the models, the
                    // dark theme colour, and a DispatchLambda that sends picks to the handler with
                    // code 7 and the key array.
                    recyclerView.layoutManager = GridLayoutManager(context, 2)
                    recyclerView.adapter = PlatformAdapter(
                        ArrayList(genericModels),
                        androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimaryThemeDark),
                        DispatchLambda(dispatch, 7, siteKeys)
                    )
                    tvTitle.setOnClickListener(DismissingCounterClickListener(1))
                    llAllFails.setOnClickListener(ActionClickListener(8, dispatch))
                    // Dismissal is reported through DialogDismissListener, and the debounce stamp
                    // is set right after.
                    DialogUtils.dialog?.setOnDismissListener(DialogDismissListener(3))
                    fragment.timestamp = SystemClock.elapsedRealtime()
                }
            }
            4 -> {
                AppConstants.actionCount++
                val binding = fragment.binding
                if (binding != null) {
                    val cb = binding.checkBoxFirst
                    // A null binding or checkbox counts as unchecked, so the flag falls through to
                    // false.
                    if (cb != null && cb.isChecked) {
                        fragment.mainViewModel.firstChecked.setValue(true)
                        return
                    }
                }
                fragment.mainViewModel.firstChecked.setValue(false)
            }
            5 -> {
                AppConstants.actionCount++
                val binding = fragment.binding
                if (binding != null) {
                    val cb = binding.checkBoxSecond
                    // This mirrors action 4 for the second checkbox and its secondChecked flag.
                    if (cb != null && cb.isChecked) {
                        fragment.mainViewModel.secondChecked.setValue(true)
                        return
                    }
                }
                fragment.mainViewModel.secondChecked.setValue(false)
            }
            else -> {
                AppConstants.actionCount++
                fragment.isActive = !(fragment.prefsHelper.sharedPreferences?.getBoolean("isGridView", false) ?: false)
                // The value is saved first; then the icon and the gridView LiveData get the same
                // value.
                fragment.prefsHelper.putBoolean("isGridView", fragment.isActive)
                fragment.updateToggleIcon(fragment.isActive)
                fragment.mainViewModel.gridView.setValue(fragment.isActive)
            }
        }
    }
}
