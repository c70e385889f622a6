/*
 * Row holder built on a HashTagSubCategoryBinding whose root must be a ConstraintLayout; it also
 * keeps the adapter that created it.
 */
package app.adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import stories.HashTagSubCategoryBinding;

public final class OwnedViewHolder extends RecyclerView.ViewHolder {
    public final HashTagSubCategoryBinding binding;
    /**
     * owner and adapter hold the same adapter instance, just as binding and downloadTarget hold
     * the same binding; either name reaches the same object.
     */
    public final MultiViewAdapter owner;
    public final MultiViewAdapter adapter;
    public final HashTagSubCategoryBinding downloadTarget;

    public OwnedViewHolder(MultiViewAdapter multiViewAdapter, HashTagSubCategoryBinding hashTagSubCategoryBinding) {
        super((ConstraintLayout) hashTagSubCategoryBinding.root);
        this.owner = multiViewAdapter;
        this.binding = hashTagSubCategoryBinding;
        this.adapter = multiViewAdapter;
        this.downloadTarget = hashTagSubCategoryBinding;
    }
}
