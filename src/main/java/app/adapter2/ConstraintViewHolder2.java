/*
 * Wraps a MultiTypeHolder whose primary view, cast to a ConstraintLayout, serves as the item view,
 * and keeps the binding for filling the row.
 */
package app.adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.MultiTypeHolder;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintViewHolder2 extends RecyclerView.ViewHolder {

    public final MultiTypeHolder binding;

    public ConstraintViewHolder2(MultiTypeHolder multiTypeHolder) {
        super((ConstraintLayout) multiTypeHolder.primary);
        this.binding = multiTypeHolder;
    }
}
