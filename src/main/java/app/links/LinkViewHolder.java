package app.links;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one bio row (MultiTypeAdapter type 12). */
public final class LinkViewHolder extends RecyclerView.ViewHolder {
    public final ItemRowBinding binding;

    public LinkViewHolder(ItemRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
