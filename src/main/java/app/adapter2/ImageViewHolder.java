package app.adapter2;

import android.view.View;

import app.binding.BookmarkBinding;

public final class ImageViewHolder extends androidx.recyclerview.widget.t0_2 {
    /**
     * binding is null until it is assigned after construction.
     */
    public BookmarkBinding binding;

    public ImageViewHolder(View view) {
        super(view);
    }
}
