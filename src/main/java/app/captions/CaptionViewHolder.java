package app.captions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Bc;

/** Holder of one caption category card (MultiTypeAdapter type 13): y root, H image, I card, J name. */
public final class CaptionViewHolder extends RecyclerView.ViewHolder {
    public final Bc binding;

    public CaptionViewHolder(Bc binding) {
        super((View) binding.y);
        this.binding = binding;
    }
}
