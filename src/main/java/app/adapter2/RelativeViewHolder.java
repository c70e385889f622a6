package app.adapter2;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.t0_2;

import app.bookmark.BookmarkBinding;

public final class RelativeViewHolder extends t0_2 {
    public final BookmarkBinding binding;

    public RelativeViewHolder(BookmarkBinding bookmarkBinding) {
        super((RelativeLayout) bookmarkBinding.root);
        this.binding = bookmarkBinding;
    }
}
