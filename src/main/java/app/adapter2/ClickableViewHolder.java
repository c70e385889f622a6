/*
 * Card row holder for MultiViewAdapter. The root layout's click goes to a ClickHandler built from
 * the adapter, the code 17 and this holder, so each click reaches the handler together with this
 * exact holder.
 */
package app.adapter2;

import app.layout.CardItemBinding;
import app.ui.click.ClickHandler;
import androidx.recyclerview.widget.RecyclerView;

public final class ClickableViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final CardItemBinding binding;

    public ClickableViewHolder(MultiViewAdapter multiViewAdapter, CardItemBinding cardItemBinding) {
        super(cardItemBinding.rootLayout);
        this.adapter = multiViewAdapter;
        this.binding = cardItemBinding;
        cardItemBinding.rootLayout.setOnClickListener(new ClickHandler(multiViewAdapter, 17, this));
    }
}
