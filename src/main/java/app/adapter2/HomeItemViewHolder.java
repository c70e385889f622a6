/*
 * Shortcut card holder whose binding starts null and must be assigned before the row is bound.
 */
package app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.CardItemBinding;

public final class HomeItemViewHolder extends RecyclerView.ViewHolder {
    public CardItemBinding binding;

    public HomeItemViewHolder(View view) {
        super(view);
    }
}
