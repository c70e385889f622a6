/*
 * Each selection turns the chosen view white and picks a mode by comparing the item's text, not
 * its position, against the first two options. A match with either of those two options selects
 * spinner mode. Any other text selects single-field mode.
 */
package app.download.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import renrano.allvideodownloader.hdvideodownloaderapp.R

/**
 * Switches the PIN inputs between the spinner mode and the single-field mode when the
 * spinner selection changes, hiding the keyboard for the latter.
 */
class SpinnerItemSelectedListener(
    @JvmField val fragment: PinLockFragment,
    @JvmField val spinnerOptions: Array<String>,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // With a null parent, `toString()` yields "null", which falls through to single-field mode
        // unless an option has that text.
        val selectedItem = parent?.getItemAtPosition(position).toString()
        (view as AppCompatTextView).setTextColor(
            ContextCompat.getColor(fragment.requireContext(), R.color.colorWhite),
        )

        when {
            selectedItem == spinnerOptions[1] || selectedItem == spinnerOptions[0] ->
                showPinSpinnerMode()
            else -> showPinSingleFieldMode(view)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // no-op
    }

    private fun showPinSpinnerMode() {
        fragment.binding?.apply {
            // Forcing the selection to index 1 means that choosing option 0 ends with option 1
            // shown. If the index changes, the listener fires again and lands in this same branch.
            spinner.setSelection(1)
            // Spinner mode clears and shows only the third input and hides the first and fourth.
            inputThird.setText("")
            inputLayoutThird.visibility = View.VISIBLE
            inputLayoutFourth.visibility = View.GONE
            inputLayoutFirst.visibility = View.GONE
        }
    }

    private fun showPinSingleFieldMode(view: View?) {
        // Hide the keyboard using the currently selected spinner view's context.
        try {
            // A null view makes this cast throw, and the catch below absorbs it, so the layouts
            // are still switched.
            val imm = view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view!!.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        fragment.binding?.apply {
            // Single-field mode clears the first and fourth inputs, shows their layouts and hides
            // the third.
            inputFourth.setText("")
            inputFirst.setText("")
            inputLayoutThird.visibility = View.GONE
            inputLayoutThird.visibility = View.GONE
            inputLayoutFourth.visibility = View.VISIBLE
            inputLayoutFirst.visibility = View.VISIBLE
        }
    }
}
