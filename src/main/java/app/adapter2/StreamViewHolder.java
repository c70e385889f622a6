/*
 * Stream row holder for SiteAdapter's mode 1. Its MultiTypeHolder's primary view, cast to a
 * ConstraintLayout, is the item view, and its text views receive the resolution and the size.
 */
package app.adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.MultiTypeHolder;
import androidx.recyclerview.widget.RecyclerView;

public final class StreamViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeHolder binding;

    public StreamViewHolder(MultiTypeHolder multiTypeHolder) {
        super((ConstraintLayout) multiTypeHolder.primary);
        this.binding = multiTypeHolder;
    }
}
