package app.adapter2;

import android.widget.LinearLayout;

import app.menu.MenuItemBinding;

public final class LinearViewHolder extends androidx.recyclerview.widget.t0_2 {
    public final MenuItemBinding binding;

    public LinearViewHolder(LinearLayout linearLayout) {
        super(linearLayout);
        La.j.e(linearLayout, "view");
        // The binding is built from the given layout, so that layout must contain its child views.
        this.binding = MenuItemBinding.bind(linearLayout);
    }
}
