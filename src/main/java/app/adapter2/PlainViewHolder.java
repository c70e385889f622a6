/*
 * Minimal holder that only wraps the passed view and keeps no binding or state.
 */
package app.adapter2;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {
    public PlainViewHolder(View view) {
        super(view);
    }
}
