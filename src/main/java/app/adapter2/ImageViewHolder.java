/*
 * Plain holder over a given view. The binding field stays null until it is assigned after
 * construction.
 */
package app.adapter2;

import android.view.View;

import app.bookmark.BookmarkBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public BookmarkBinding binding;

    public ImageViewHolder(View view) {
        super(view);
    }
}
