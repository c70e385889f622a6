package app.adapter2;

import androidx.recyclerview.widget.t0_2;

import com.google.android.material.card.MaterialCardView;

import app.analytics.MultiTypeHolder;

/**
 * The binding's primary view must be a MaterialCardView or the constructor cast throws.
 */
public final class CardViewHolder extends t0_2 {
    public final MultiTypeHolder binding;

    public CardViewHolder(MultiTypeHolder multiTypeHolder) {
        super((MaterialCardView) multiTypeHolder.primary);
        this.binding = multiTypeHolder;
    }
}
