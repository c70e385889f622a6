package app.listeners;

import android.view.View;

import app.bio.actions.ActionDispatcher;
import app.download.FbVideoSheet;
import app.ui.ItemClickListener;

/**
 * Row taps of FbVideoSheet's resolution list: the tapped video becomes the only selected one
 * (ActionDispatcher's FbVideoSheet branch).
 */
public final class SheetItemClickListener implements ItemClickListener {
    public final ActionDispatcher dispatcher;

    public SheetItemClickListener(FbVideoSheet sheet) {
        this.dispatcher = new ActionDispatcher(sheet);
    }

    @Override
    public void onItemClick(View view, int position) {
        this.dispatcher.onItemClick(view, position);
    }

    @Override
    public void onItemLongClick(View view) {
        this.dispatcher.onItemLongClick(view);
    }
}
