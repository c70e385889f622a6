/*
 * Handles taps on a history list row in one of two ways, chosen by `kind`. Kind 0 publishes the
 * row's History URL to the history fragment's view model. Any other kind opens a popup menu of
 * actions for that entry, anchored on the tapped view. Both paths bump the shared action counter
 * and read the fragment and item list from the adapter's tag. Both store the tapped position as
 * the fragment's scroll position before bounds-checking it.
 */
package app.adapter2

import norrerio.MultiTypeAdapter
import android.view.View
import app.callbacks.ItemClickCallback
import app.callbacks3.HistoryActionHandler
import app.dialogs.DialogUtils
import app.download.ui.HistoryFragment
import app.ui.AppConstants
import renrano.allvideodownloader.hdvideodownloaderapp.model.History

class HistoryItemClickListener(
    private val holder: MultiTypeAdapter,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                AppConstants.actionCount++
                val holder = this.holder.tag as ItemClickCallback?
                if (holder != null) {
                    val fragment = holder.fragment as HistoryFragment
                    fragment.scrollPosition = position
                    // The scroll position is saved even when this check fails; a position outside
                    // 0 until size is ignored silently rather than indexing the list.
                    if (position >= 0 && position < (holder.items as ArrayList<*>).size) {
                        val item = (holder.items as ArrayList<*>)[position]
                        if (item is History) {
                            // Only the entry's hostUrl is handed on; search focus is cleared after
                            // the value is set.
                            fragment.getViewModel().selectedVideoUrl.value = item.hostUrl
                            fragment.clearSearchFocus()
                        }
                    }
                }
            }
            else -> {
                AppConstants.actionCount++
                val holder = this.holder.tag as ItemClickCallback?
                if (holder != null) {
                    // The popup needs a real anchor view, so a null view throws here before any
                    // menu work.
                    val anchor = view!!
                    val fragment = holder.fragment as HistoryFragment
                    fragment.scrollPosition = position
                    if (position >= 0 && position < (holder.items as ArrayList<*>).size) {
                        val item = (holder.items as ArrayList<*>)[position]
                        if (item is History) {
                            DialogUtils.showPopupMenu(
                                fragment.requireActivity(),
                                anchor,
                                HistoryActionHandler(fragment, item, position)
                            )
                        }
                    }
                }
            }
        }
    }
}
