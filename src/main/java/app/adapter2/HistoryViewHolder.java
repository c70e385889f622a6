package app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.t0_2;

import app.recent.RecentTabBinding;

/**
 * The constructor leaves binding null, so it must be assigned before the holder is bound.
 */
public final class HistoryViewHolder extends t0_2 {
    public RecentTabBinding binding;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
