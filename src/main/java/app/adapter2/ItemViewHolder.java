package app.adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.t0_2;

import app.analytics.MultiTypeHolder;

public final class ItemViewHolder extends t0_2 {
    public final MultiTypeHolder binding;

    public ItemViewHolder(MultiTypeHolder multiTypeHolder) {
        super((ConstraintLayout) multiTypeHolder.primary);
        this.binding = multiTypeHolder;
    }
}
