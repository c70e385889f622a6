/*
 * Plain row holder whose binding field is not set by the constructor and stays null until
 * assigned.
 */
package app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecentTabBinding;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public RecentTabBinding binding;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
