package misavex;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.CueSubtitle;

/**
 * Row holder of the DP creator frame list (MultiViewAdapter mode 5). The binding is assigned after
 * construction, so it is null until the adapter sets it.
 */
public final class MaskViewHolder extends RecyclerView.ViewHolder {
    public CueSubtitle binding;

    public MaskViewHolder(View view) {
        super(view);
    }
}
