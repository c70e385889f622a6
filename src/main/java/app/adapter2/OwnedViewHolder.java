package app.adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.hashtag.HashTagSubCategoryBinding;

public final class OwnedViewHolder extends RecyclerView.ViewHolder {
    public final HashTagSubCategoryBinding binding;
    public final MultiViewAdapter owner;

    public OwnedViewHolder(MultiViewAdapter multiViewAdapter, HashTagSubCategoryBinding hashTagSubCategoryBinding) {
        super((ConstraintLayout) hashTagSubCategoryBinding.root);
        this.owner = multiViewAdapter;
        this.binding = hashTagSubCategoryBinding;
    }
}
