package app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.t0_2;

import app.layout.CardItemBinding;

/**
 * binding starts null; HomeAndResolutionAdapter sets it right after construction.
 */
public final class HomeItemViewHolder extends t0_2 {
    public CardItemBinding binding;

    public HomeItemViewHolder(View view) {
        super(view);
    }
}
