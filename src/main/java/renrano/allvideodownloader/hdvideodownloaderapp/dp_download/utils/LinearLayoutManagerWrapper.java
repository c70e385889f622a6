/*
 * LinearLayoutManager variant that turns off predictive item animations and lets a layout pass
 * that throws IndexOutOfBoundsException end quietly instead of propagating.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dp_download.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWrapper extends LinearLayoutManager {
    /**
     * Returning false makes RecyclerView skip the pre-layout pass used for predictive animations,
     * so each layout uses only current adapter positions.
     */
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException unused) {
            // Layout errors from stale adapter positions are ignored
        }
    }

    public LinearLayoutManagerWrapper(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * Creates a non-reversed layout in the given orientation without passing a Context.
     */
    public LinearLayoutManagerWrapper(int orientation) {
        super(null, orientation, false);
    }
}
