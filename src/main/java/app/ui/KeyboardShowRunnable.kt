/*
 * Toggles the soft keyboard with the input method service reached from the binding's root view.
 * Kind 0 then also requests focus on that root, while any other kind only toggles the keyboard.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import databinding.DialogBinding

internal class KeyboardShowRunnable(private val binding: DialogBinding, private val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                try {
                    binding.root.let { view ->
                        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // toggleSoftInput flips the keyboard's state, so running this while the
                        // keyboard is already shown hides it.
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Focus is requested even when the keyboard call failed, because that exception is
                // caught above.
                binding.root.requestFocus()
            }
            else -> {
                try {
                    binding.root.let { view: View ->
                        val imm =
                            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
