package app.hashtags;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecentTabBinding;

/** Holder of one hashtag category card (MultiTypeAdapter else type); binding is set after creation. */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public RecentTabBinding binding;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
