package renrano.allvideodownloader.hdvideodownloaderapp;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.GridLayoutManager;

public class WrapGridLayoutManager extends GridLayoutManager {
    public WrapGridLayoutManager(android.content.Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * An IndexOutOfBoundsException from the superclass onLayoutChildren is swallowed, so the call ends quietly
     * instead of crashing.
     */
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        }
        catch (IndexOutOfBoundsException e){}
    }
}
