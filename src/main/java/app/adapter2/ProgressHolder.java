/*
 * A view holder for a download progress row; its binding field is filled in by callers after
 * construction.
 */
package app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.views.DownloadBinding;

public final class ProgressHolder extends RecyclerView.ViewHolder {

    public ProgressHolder(View view) {
        super(view);
    }
    public DownloadBinding binding;
}
