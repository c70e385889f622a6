package app.download.ui;

import android.view.View;

/**
 * Focus listener of VideoSelectionFragment's search view: while the search field holds focus the
 * next back press collapses the search first.
 */
public final class SelectionSearchFocusListener implements View.OnFocusChangeListener {
    public final VideoSelectionFragment fragment;

    public SelectionSearchFocusListener(VideoSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.fragment.pendingSearchCollapse = true;
        }
    }
}
