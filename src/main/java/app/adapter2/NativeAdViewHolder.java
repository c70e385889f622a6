package app.adapter2;

import android.view.View;

import com.google.android.gms.internal.ads.Md;

/**
 * nativeAd is null until it is set after construction.
 */
public final class NativeAdViewHolder extends androidx.recyclerview.widget.t0_2 {
    public Md nativeAd;

    public NativeAdViewHolder(View view) {
        super(view);
    }
}
