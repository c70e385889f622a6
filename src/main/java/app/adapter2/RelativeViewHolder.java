/*
 * Adapts a BookmarkBinding to a RecyclerView row: its root, which must be a RelativeLayout,
 * becomes itemView, and binding keeps the views.
 */
package app.adapter2;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.BookmarkBinding;

public final class RelativeViewHolder extends RecyclerView.ViewHolder {
    public final BookmarkBinding binding;

    public RelativeViewHolder(BookmarkBinding bookmarkBinding) {
        super((RelativeLayout) bookmarkBinding.root);
        this.binding = bookmarkBinding;
    }
}
