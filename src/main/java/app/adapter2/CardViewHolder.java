/*
 * Adapts a MultiTypeHolder to a RecyclerView row: its primary view, which must be a
 * MaterialCardView, becomes itemView, and binding keeps the holder.
 */
package app.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.analytics.MultiTypeHolder;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeHolder binding;

    public CardViewHolder(MultiTypeHolder multiTypeHolder) {
        super((MaterialCardView) multiTypeHolder.primary);
        this.binding = multiTypeHolder;
    }
}
