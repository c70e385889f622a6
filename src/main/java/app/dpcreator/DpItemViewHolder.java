package app.dpcreator;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * Row of the DP creator grid (item_dp_creator): one frame preview.
 */
public final class DpItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public DpItemViewHolder(View itemView) {
        super(itemView);
        this.image = itemView.findViewById(R.id.dp_image);
    }
}
