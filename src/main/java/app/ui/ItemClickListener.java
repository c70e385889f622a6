package app.ui;

import android.view.View;

/**
 * Row callbacks for a RecyclerView. onItemClick may receive position -1.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view);

    /** A click on a view inside the row (not the row itself); ignored unless overridden. */
    default void onViewClick(View view) {
    }
}
