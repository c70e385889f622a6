/*
 * Dismisses the given AlertDialog on every click, with extra work picked by the integer type. Type
 * 1 first increments the shared AppConstants.actionCount, and type 4 first toggles the soft
 * keyboard through the clicked view.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog as f_2

internal class DialogClickListener(private val dialog: f_2, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        when (type) {
            0,2,3 -> dialog.dismiss()

            1 -> {
                AppConstants.actionCount++
                dialog.dismiss()
            }

            4 -> {
                // Type 4 needs a non-null view; a null one throws before the dialog is dismissed.
                val view = v!!
                try {
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Keyboard errors are only printed, so the dismissal still runs.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
