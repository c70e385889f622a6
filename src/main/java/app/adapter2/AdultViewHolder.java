/*
 * Holds one site row for SiteAdapter's mode 0. The row binding's root, cast to a ConstraintLayout,
 * becomes the item view, and the adapter is kept so row clicks can be handed back to it.
 */
package app.adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.MenuItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class AdultViewHolder extends RecyclerView.ViewHolder {
    public final SiteAdapter adapter;
    public final MenuItemBinding binding;

    public AdultViewHolder(SiteAdapter siteAdapter, MenuItemBinding menuItemBinding) {
        super((ConstraintLayout) menuItemBinding.root);
        this.adapter = siteAdapter;
        this.binding = menuItemBinding;
    }
}
