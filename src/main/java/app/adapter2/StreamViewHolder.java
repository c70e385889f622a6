package app.adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.MultiTypeHolder;

/**
 * Holder for SiteAdapter's mode 1 stream rows. binding.primary is the item view.
 */
public final class StreamViewHolder extends androidx.recyclerview.widget.t0_2 {
    public final MultiTypeHolder binding;

    public StreamViewHolder(MultiTypeHolder multiTypeHolder) {
        super((ConstraintLayout) multiTypeHolder.primary);
        this.binding = multiTypeHolder;
    }
}
