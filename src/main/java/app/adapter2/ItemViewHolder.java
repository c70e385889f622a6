/*
 * Adapts a MultiTypeHolder to a RecyclerView row: its primary view, which must be a
 * ConstraintLayout, becomes itemView, and binding keeps the holder.
 */
package app.adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.MultiTypeHolder;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeHolder binding;

    public ItemViewHolder(MultiTypeHolder multiTypeHolder) {
        super((ConstraintLayout) multiTypeHolder.primary);
        this.binding = multiTypeHolder;
    }
}
