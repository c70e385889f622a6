/*
 * A click listener for a progress row. It toggles selection of the holder's current position in
 * the owning adapter and bumps the shared action counter.
 */
package app.adapter2;

import android.view.View;

import app.ui.AppConstants;

public final class SelectClickListener implements View.OnClickListener {
    public final int mode;
    public final InProgressAdapter owner;
    public final ProgressHolder source;


    public SelectClickListener(InProgressAdapter owner,
                               ProgressHolder source,
                               int mode) {
        this.mode = mode;
        this.owner = owner;
        this.source = source;
    }


    public void onClick(View view) {
        switch (mode) {
            case 0: {
                AppConstants.actionCount++;
                InProgressAdapter owner = this.owner;
                // Mode 0 toggles only while the adapter is in selection mode; any other mode
                // toggles regardless.
                if (owner.selectionMode) {
                    // The position is read at click time, so it follows moves. It is
                    // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                    int position = source.getBindingAdapterPosition();
                    owner.toggleSelection(position);
                }
                return;
            }
            default: {
                AppConstants.actionCount++;
                int position = source.getBindingAdapterPosition();
                this.owner.toggleSelection(position);
                return;
            }
        }
    }
}
