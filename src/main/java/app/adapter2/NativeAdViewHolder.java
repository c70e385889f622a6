/*
 * Item holder over a given view, with an Md field that stays null until it is assigned.
 */
package app.adapter2;

import android.view.View;

import com.google.android.gms.internal.ads.Md;
import androidx.recyclerview.widget.RecyclerView;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public Md nativeAd;

    public NativeAdViewHolder(View view) {
        super(view);
    }
}
