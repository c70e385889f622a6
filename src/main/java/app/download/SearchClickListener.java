package app.download;

import android.view.View;

import app.download.ui.VideoListFragment;

/**
 * action 0 only calls h0 on the target. Any other value first hides one view through the target's
 * UI state.
 */
public final class SearchClickListener implements View.OnClickListener {

    public final int action;

    public final MenuBottomSheetFragment target;

    public SearchClickListener(MenuBottomSheetFragment menuBottomSheetFragment, int i) {
        this.action = i;
        this.target = menuBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.target.h0();
                return;
            default:
                MenuBottomSheetFragment menuBottomSheetFragment = this.target;
                androidx.appcompat.app.h_2 activity = menuBottomSheetFragment.s();
                androidx.fragment.app.T_2 supportFragmentManager;
                androidx.fragment.app.x_2 d;
                if (activity != null && (supportFragmentManager = activity.l()) != null) {
                    d = supportFragmentManager.D("loadSearch");
                } else {
                    d = null;
                }
                // The search view is hidden when a VideoListFragment tagged "loadSearch" exists.
                // Otherwise the main view is hidden.
                VideoListFragment fragment = d instanceof VideoListFragment ? (VideoListFragment) d : null;

                // 8 hides the view (View.GONE).
                if (fragment != null) {
                    menuBottomSheetFragment.getUiState().searchVisibility.g(8);
                } else {
                    menuBottomSheetFragment.getUiState().mainVisibility.g(8);
                }
                menuBottomSheetFragment.h0();
                return;
        }
    }
}
