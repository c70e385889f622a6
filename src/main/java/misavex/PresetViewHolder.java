package misavex;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the DP creator filter presets (MultiViewAdapter's default mode). The binding (row,
 * selection mark H, preview I, name J) is assigned after construction, so it is null until the
 * adapter sets it.
 */
public final class PresetViewHolder extends RecyclerView.ViewHolder {
    public com.google.firebase.messaging.u_2 binding;

    public PresetViewHolder(View view) {
        super(view);
    }
}
