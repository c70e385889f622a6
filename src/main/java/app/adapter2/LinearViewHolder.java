/*
 * Builds its menu binding straight from the passed LinearLayout, which is also the item view. A
 * null view fails the parameter check before any binding is attempted.
 */
package app.adapter2;

import android.widget.LinearLayout;

import app.menu.MenuItemBinding;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public final MenuItemBinding binding;

    public LinearViewHolder(LinearLayout linearLayout) {
        super(linearLayout);
        Intrinsics.checkNotNullParameter(linearLayout, "view");
        this.binding = MenuItemBinding.bind(linearLayout);
    }
}
