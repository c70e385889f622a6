package listener;

import android.view.View;

import app.ui.ItemClickListener;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.HomeItemsFirstBreak;

/**
 * Tile taps of the first home grid page, handed to the page (HomeItemsFirstBreak.onItemClick).
 */
public final class TabsSwipeCallback implements ItemClickListener {
    public final HomeItemsFirstBreak fragment;

    public TabsSwipeCallback(HomeItemsFirstBreak fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.onItemClick(position);
    }

    @Override
    public void onItemLongClick(View view) {
        // Long presses on a tile do nothing.
    }
}
