/*
 * Routes one observed value by `kind`: 0 shows a video list, 1 handles a back press and ignoring
 * the value, and any other kind starts batch downloads. Back handling undoes one UI layer per
 * call, in fixed priority: the detail view, then selection mode, then PIN-input focus. When none
 * of these is active, it posts `FragmentTask`. The value is cast to the type that `kind` expects,
 * so each observer must be paired with the matching kind.
 */
package app.download.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.ui.UrlClassifier
import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callback shared by several observers of [PinLockFragment]; [kind] selects which one this instance is.
 */
class FragmentCallbackHandler(
    @JvmField val fragment: PinLockFragment,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            // A null or non-empty `ArrayList` passes the cast; a value of another class throws
            // here.
            0 -> showVideos(value as ArrayList<VideoDetailsBucket>?)
            1 -> handleBack()
            else -> startBatchDownloads(value as List<BatchDetailsBucket>?)
        }
    }

    private fun showVideos(list: ArrayList<VideoDetailsBucket>?) {
        if (list != null && list.isNotEmpty()) {
            // UrlClassifier.listOfPrivateVideos is only overwritten for a non-empty list, so an empty result
            // keeps the previous value.
            UrlClassifier.listOfPrivateVideos = list
            fragment.binding?.emptyView?.visibility = View.GONE
            fragment.binding?.selectAllButton?.visibility = View.GONE
            fragment.binding?.deleteButton?.visibility = View.GONE
        } else {
            // A null or empty list shows the empty view, but the select-all and delete buttons
            // keep whatever visibility they had.
            fragment.binding?.emptyView?.visibility = View.VISIBLE
        }
        // Selection is cleared and the adapter is reset on every call, and `fragment.items` takes
        // the list even when it is null or empty.
        fragment.selectedItems.clear()
        fragment.items = list
        fragment.getVideoAdapter().isSelectionMode = false
        fragment.getVideoAdapter().items = fragment.items
        fragment.getVideoAdapter().listener = fragment
        fragment.getVideoAdapter().notifyDataSetChanged()
    }

    private fun handleBack() {
        // Only the first matching state is undone per back press.
        if (fragment.isDetailOpen) {
            fragment.isDetailOpen = false
            fragment.detailPosition = 0
            fragment.binding?.apply {
                detailLayout.visibility = View.GONE
                listLayout.visibility = View.VISIBLE
            }
            // Closing the detail view returns to selection actions if selection mode was active,
            // otherwise to the add button.
            if (fragment.isSelectionMode) {
                fragment.showSelectionActions()
            } else {
                fragment.binding?.addButton?.visibility = View.VISIBLE
            }
            fragment.binding?.toolbar?.title = fragment.getString(2132017744)
            fragment.binding?.apply {
                if (!fragment.isSelectionMode) addButton.visibility = View.VISIBLE
                bottomLayout.visibility = View.VISIBLE
            }
        } else if (fragment.isSelectionMode) {
            // Leaving selection mode clears the selected items, resets the title and adapter, and
            // swaps the select-all and delete buttons for the add button.
            fragment.selectedItems.clear()
            fragment.isSelectionMode = false
            fragment.binding?.toolbar?.title = fragment.getString(2132017744)
            fragment.getVideoAdapter().isSelectionMode = false
            fragment.getVideoAdapter().notifyDataSetChanged()
            fragment.getVideoAdapter().setAllSelected(false)
            fragment.binding?.apply {
                selectAllButton.visibility = View.GONE
                deleteButton.visibility = View.GONE
                addButton.visibility = View.VISIBLE
            }
        } else if (fragment.isPinInputShown) {
            // This branch only drops focus and hides the keyboard. `isPinInputShown` is not
            // changed here, so the next back press lands here again unless something else resets
            // it.
            fragment.binding?.apply {
                inputThird.clearFocus()
                inputFourth.clearFocus()
                inputFirst.clearFocus()
                answerInput.clearFocus()
                inputSecond.clearFocus()
            }
            val root = fragment.view
            if (root != null) {
                try {
                    // A null context makes the cast throw, and the catch below absorbs that.
                    val imm = root.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(root.windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // `isPinSet` is posted false only when the stored `dbPin` equals the lookup default,
            // so a missing key counts as no PIN.
            if (fragment.getAppPreferences().sharedPreferences.getString("dbPin", "") == "") {
                fragment.getViewModel().isPinSet.postValue(false)
            }
            // `FragmentTask` kind 2 is queued on the view's message loop and runs later; nothing
            // is posted when the view is null.
            fragment.view?.post(FragmentTask(fragment, 2))
        }
    }

    private fun startBatchDownloads(list: List<BatchDetailsBucket>?) {
        // Each bucket gets its own IO coroutine in the fragment's `lifecycleScope`, so the
        // downloads run concurrently and are cancelled with that lifecycle.
        if (list != null) {
            for (bucket in list) {
                fragment.lifecycleScope.launch(Dispatchers.IO, block = BatchDownloadCoroutine(bucket, fragment))
            }
        }
    }
}
