package app.adapter2;

import android.view.View;

/**
 * Only wraps the given view; no binding is kept.
 */
public final class PlainViewHolder extends androidx.recyclerview.widget.t0_2 {
    public PlainViewHolder(View view) {
        super(view);
    }
}
