package bio;

import androidx.recyclerview.widget.RecyclerView;

import widgets.RecentTabBinding;

/**
 * Row holder of the bio category grid (MultiViewAdapter mode 4); the binding's root is the item
 * view.
 */
public final class BioViewHolder extends RecyclerView.ViewHolder {
    public final RecentTabBinding binding;

    public BioViewHolder(RecentTabBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
