/*
 * Plain holder that only wraps the inflated row view; VideoListAdapter looks its views up by id on
 * each bind.
 */
package app.adapter2;

import android.view.View;

public final class ItemViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemViewHolder2(View view) {
        super(view);
    }
}
