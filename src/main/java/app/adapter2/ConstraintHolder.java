/*
 * A view holder that keeps a MenuItemBinding and uses the binding's root, cast to
 * ConstraintLayout, as the row view; a root of any other type throws ClassCastException.
 */
package app.adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MenuItemBinding;

public final class ConstraintHolder extends RecyclerView.ViewHolder {
    public final MenuItemBinding binding;

    public ConstraintHolder(MenuItemBinding menuItemBinding) {
        super((ConstraintLayout) menuItemBinding.root);
        this.binding = menuItemBinding;
    }
}
