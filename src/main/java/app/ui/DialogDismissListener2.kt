/*
 * When the dialog closes, this cancels every pending callback and message on the handler and hides
 * the soft keyboard for the binding's root view. It then clears the shared DialogUtils.dialog
 * reference.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.view.inputmethod.InputMethodManager
import app.dialogs.DialogUtils
import databinding.DialogBinding

internal class DialogDismissListener2 internal constructor(private val handler: Handler, private val binding: DialogBinding) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // A null token removes all callbacks and messages, so no delayed task on this handler can
        // run after dismissal.
        handler.removeCallbacksAndMessages(null)
        val view = binding.root
        try {
            val imm = view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs even when hiding the keyboard fails, because that exception is caught above.
        DialogUtils.dialog = null
    }
}
