/*
 * Click handler for a MenuBottomSheetFragment. Action 0 only dismisses the sheet. Any other action
 * first checks for a VideoListFragment registered under the tag "loadSearch". If one is found it
 * hides the search area, otherwise it hides the main area, and then it dismisses the sheet.
 */
package app.download;

import android.view.View;

import app.download.ui.VideoListFragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class SearchClickListener implements View.OnClickListener {

    public final int action;

    public final MenuBottomSheetFragment target;

    public SearchClickListener(MenuBottomSheetFragment menuBottomSheetFragment, int i) {
        this.action = i;
        this.target = menuBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 dismisses; every other value hides an area first.
        switch (this.action) {
            case 0:
                this.target.dismiss();
                return;
            default:
                MenuBottomSheetFragment menuBottomSheetFragment = this.target;
                AppCompatActivity activity = (AppCompatActivity) menuBottomSheetFragment.getActivity();
                FragmentManager supportFragmentManager;
                Fragment d;
                // A missing activity or fragment manager counts as no fragment found, so the main
                // area is the one hidden.
                if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
                    d = supportFragmentManager.findFragmentByTag("loadSearch");
                } else {
                    d = null;
                }
                // A fragment under that tag that is not a VideoListFragment is treated the same as
                // no fragment.
                VideoListFragment fragment = d instanceof VideoListFragment ? (VideoListFragment) d : null;

                // 8 hides the view (View.GONE).
                if (fragment != null) {
                    menuBottomSheetFragment.getUiState().searchVisibility.setValue(8);
                } else {
                    menuBottomSheetFragment.getUiState().mainVisibility.setValue(8);
                }
                menuBottomSheetFragment.dismiss();
                return;
        }
    }
}
