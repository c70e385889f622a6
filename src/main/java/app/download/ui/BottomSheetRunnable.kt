/*
 * Runs one of two UI actions for a VideoListFragment, chosen by kind. Kind 0 shows a
 * MenuBottomSheetFragment on the host activity's fragment manager. Any other kind toggles the soft
 * keyboard through the input method service, using the fragment's search view for its context.
 */
package app.download.ui

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import app.download.MenuBottomSheetFragment

class BottomSheetRunnable(
    val fragment: VideoListFragment,
    val kind: Int,
) : Runnable {

    override fun run() {
        val view: View?
        when (kind) {
            0 -> {
                val activity = fragment.activity
                // Returns without showing anything when the fragment has no activity.
                if (activity == null) return
                else {
                    val manager = activity.supportFragmentManager
                    if (manager == null) return
                    else {
                        val menuSheet = MenuBottomSheetFragment()
                        menuSheet.show(manager, "DialogBottomSheetMenu")
                    }
                }
            }

            else -> {
                // A null binding or search view makes the following `!!` throw
                // NullPointerException, which is outside the try and so is not caught.
                view = fragment.binding?.searchView as SearchView?
                view!!
                try {
                    val context = view.context
                    val system = context.getSystemService("input_method")
                    val inputManager = system as InputMethodManager
                    val flags = InputMethodManager.SHOW_FORCED
                    // SHOW_FORCED toggles the keyboard. Any exception from the service lookup, the
                    // cast or the toggle is only printed.
                    inputManager.toggleSoftInput(flags, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
