/*
 * Holds one inflated DialogBinding so a RecyclerView adapter can reach that row's views through
 * the public binding field.
 */
package app.callbacks3;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DialogBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final DialogBinding binding;

    public BindingViewHolder(DialogBinding binding) {
        // The binding's root is cast to ConstraintLayout and becomes the holder's item view.
        super((ConstraintLayout) binding.root);

        this.binding = binding;
    }
}
