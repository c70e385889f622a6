/*
 * ViewHolder keeping a Bc object as its binding; that object's y field, cast to ConstraintLayout,
 * becomes the item view.
 */
package app.adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Bc;

public final class ThumbnailHolder extends RecyclerView.ViewHolder {
    public final Bc binding;

    public ThumbnailHolder(Bc binding) {
        super((ConstraintLayout) binding.y);
        this.binding = binding;
    }
}
