package app.tabs;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.download.TabsBottomSheetFragment;

/**
 * Two small roles under one name. Built from a CardView it is the binding of a downloaded-video
 * grid card (VideoDetailsAdapter2, VideoViewHolder), whose root is the card. Built from the tabs
 * sheet it is the callback the sheet attaches to its tab list (MultiTypeAdapter.tag), through
 * which a tab row's options popup reaches the sheet (fragment).
 */
public final class TabsSwipeCallback implements ViewBinding {
    public final CardView root;
    public final TabsBottomSheetFragment fragment;

    public TabsSwipeCallback(CardView root) {
        this.root = root;
        this.fragment = null;
    }

    public TabsSwipeCallback(TabsBottomSheetFragment fragment) {
        this.root = null;
        this.fragment = fragment;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
