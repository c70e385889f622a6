/*
 * Keeps a row's position in the adapter's host set while its button is checked, and takes it out
 * when the button is unchecked.
 */
package app.adapter2;

import android.widget.CompoundButton;

import java.util.LinkedHashSet;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final ShowMediaAdapter adapter;
    public final int position;

    public CheckedChangeListener(ShowMediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShowMediaAdapter adapter = this.adapter;
        int position = this.position;
        // Adding a position already present, or removing one that is absent, leaves the set
        // unchanged, so repeated events do no harm. The position is fixed when the listener is
        // made, and host must really be a LinkedHashSet or the cast throws.
        if (isChecked) {
            ((LinkedHashSet) adapter.host).add(position);
        } else {
            ((LinkedHashSet) adapter.host).remove(position);
        }
    }
}
