package app.adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.CueSubtitle;

public final class DownloadItemHolder extends RecyclerView.ViewHolder {

    public final CueSubtitle binding;

    /**
     * The binding's root becomes the item view, and the cast requires a ConstraintLayout.
     */
    public DownloadItemHolder(CueSubtitle binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
