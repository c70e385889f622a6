/*
 * ViewHolder that keeps a HashTagSubCategoryBinding and uses its root, cast to ConstraintLayout,
 * as the item view, so that root must be a ConstraintLayout.
 */
package app.adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import stories.HashTagSubCategoryBinding;

public final class ProgressItemHolder extends RecyclerView.ViewHolder {

    public final HashTagSubCategoryBinding binding;

    public ProgressItemHolder(HashTagSubCategoryBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
