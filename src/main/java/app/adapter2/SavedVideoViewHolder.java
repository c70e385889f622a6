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

    /**
     * ClickHandler kind 4 closes the story-tray row before it loads that user's stories; the row
     * holds no open state of its own, so there is nothing to release here.
     */
    public void close() {
    }
}
