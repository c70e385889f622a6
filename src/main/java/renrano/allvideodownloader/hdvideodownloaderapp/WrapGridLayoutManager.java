package renrano.allvideodownloader.hdvideodownloaderapp;

import C1.Y_2;

import androidx.recyclerview.widget.GridLayoutManager;

public class WrapGridLayoutManager extends GridLayoutManager {
    public WrapGridLayoutManager(int spanCount) {
        super(spanCount);
    }

    /**
     * An IndexOutOfBoundsException from the superclass b0 is swallowed, so the call ends quietly
     * instead of crashing.
     */
    @Override
    public final void b0(k1.g_2 recycler, Y_2 state) {
        try {
            super.b0(recycler, state);
        }
        catch (IndexOutOfBoundsException e){}
    }
}
