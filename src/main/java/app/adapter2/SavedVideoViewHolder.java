package app.adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrerio.MultiTypeAdapter;

import app.analytics.MultiTypeHolder;

public final class SavedVideoViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeHolder binding;
    public final MultiTypeAdapter owner;

    public SavedVideoViewHolder(MultiTypeAdapter multiTypeAdapter, MultiTypeHolder multiTypeHolder) {
        super((ConstraintLayout) multiTypeHolder.primary);
        this.owner = multiTypeAdapter;
        this.binding = multiTypeHolder;
    }
}
