/*
 * ViewHolder that keeps a LanguageItemBinding and uses its root, cast to ConstraintLayout, as the
 * row's item view, so that root must be a ConstraintLayout.
 */
package app.adapter2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.LanguageItemBinding;

public final class DownloadItemHolder extends RecyclerView.ViewHolder {

    public final LanguageItemBinding binding;

    public DownloadItemHolder(LanguageItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
