package renrano.allvideodownloader.hdvideodownloaderapp.dp_download.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import layoutstate.ListState;
import recycling.ItemRecycler;

/**
 * Swallows IndexOutOfBoundsException from the layout pass instead of crashing. When it fires, that
 * pass stops early.
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {
    @Override
    public final boolean B0() {
        return false;
    }

    @Override
    public final void b0(ItemRecycler recycler, ListState state) {
        // Only IndexOutOfBoundsException is caught; any other exception still propagates.
        try {
            super.b0(recycler, state);
        } catch (IndexOutOfBoundsException unused) {
            // Layout errors from stale adapter positions are ignored
        }
    }

    public LinearLayoutManagerWrapper(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public LinearLayoutManagerWrapper(int orientation) {
        super(orientation);
    }
}
