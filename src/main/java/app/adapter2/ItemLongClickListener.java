/*
 * Handles a long press on a list row for one of two adapters, chosen by mode: mode 0 drives
 * VideoListAdapter's selection and any other mode drives VideoDetailsAdapter's. Both branches
 * consume the event by returning true.
 */
package app.adapter2;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {

    /**
     * 0 selects the VideoListAdapter branch; any other value casts target to VideoDetailsAdapter,
     * so a mismatched pair throws ClassCastException.
     */
    public final int mode;
    public final androidx.recyclerview.widget.RecyclerView.Adapter target;
    public final int position;

    public ItemLongClickListener(androidx.recyclerview.widget.RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.target = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View it) {
        switch (this.mode) {
            case 0:
                VideoListAdapter listAdapter = (VideoListAdapter) this.target;
                if (!listAdapter.ready) {
                    boolean selecting = listAdapter.selectionMode;
                    int i = this.position;
                    // Once selecting, a long press just flips this row, as a tap would.
                    if (selecting) {
                        listAdapter.toggleItem(i);
                    } else {
                        listAdapter.selectionMode = true;
                        // Rebinds every row so the checkboxes appear before the first item is
                        // checked; toggleItem then rebinds again.
                        listAdapter.notifyDataSetChanged();
                        listAdapter.toggleItem(i);

                        app.media.VideoItemListener videoItemListener = listAdapter.clickInterface;

                        if (videoItemListener == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerViewClickInterface");
                            throw null;
                        }
                        // Reached only when selection mode is being entered, not on later toggles.
                        videoItemListener.onClear();
                    }
                }
                return true;
            default:
                VideoDetailsAdapter detailsAdapter = (VideoDetailsAdapter) this.target;
                // In the details adapter a long press only starts selection; once selection is
                // active it does nothing here.
                if (!detailsAdapter.selectionMode) {
                    detailsAdapter.selectionMode = true;
                    detailsAdapter.notifyDataSetChanged();
                    detailsAdapter.toggleChecked(this.position);
                }
                return true;
        }
    }
}
