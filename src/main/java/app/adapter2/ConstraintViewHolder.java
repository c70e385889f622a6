/*
 * Adapts an ItemRowBinding to a RecyclerView row: its root, which must be a ConstraintLayout or
 * the cast throws, becomes itemView, and binding keeps the views.
 */
package app.adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.links.ItemRowBinding;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final ItemRowBinding binding;

    public ConstraintViewHolder(ItemRowBinding onboardingBinding) {
        super((ConstraintLayout) onboardingBinding.root);
        this.binding = onboardingBinding;
    }
}
