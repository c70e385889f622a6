package app.download.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import renrano.allvideodownloader.hdvideodownloaderapp.R

/**
 * ArrayAdapter for a spinner whose dropdown rows are tinted with the host's colour.
 *
 * @param context  Activity context used by ArrayAdapter.
 * @param items    The strings to display.
 * @param host     PinLockFragment — provides the context for the dropdown text colour.
 */
class QuestionSpinnerAdapter(
    context: androidx.appcompat.app.AppCompatActivity,
    items: Array<String>,
    private val host: PinLockFragment,
) : ArrayAdapter<String>(context, R.layout.spinner_dropdown_item, items) {

    /**
     * The colour is set on every call because the row view may be a recycled convertView.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast requires spinner_dropdown_item's root to be an AppCompatTextView; any other
        // root throws ClassCastException.
        val view = super.getDropDownView(position, convertView, parent)
        (view as AppCompatTextView).setTextColor(androidx.core.content.ContextCompat.getColor(host.requireContext(), R.color.dim_text_maroon))
        return view
    }

    /** Position 0 is the placeholder hint – not selectable. */
    override fun isEnabled(position: Int): Boolean = position != 0
}
