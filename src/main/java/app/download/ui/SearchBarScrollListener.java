/*
 * A scroll listener for VideoDownloadFragment's content that toggles the overlay through
 * animateOverlay according to scroll direction and size. At scrollY of 200 or less it forces a
 * GONE toolbar back to VISIBLE. Further down, a jump larger than a threshold calls
 * animateOverlay(true, 500) when scrolling down and animateOverlay(false, 150) when scrolling up.
 * It reads and writes the fragment's lastFbParse timestamp to limit itself to one handled event
 * per fbCooldownMs.
 */
package app.download.ui;

import android.os.SystemClock;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.MainScreenBinding;
import norrerio.EngineSearchBinding;

public final class SearchBarScrollListener implements View.OnScrollChangeListener {
    public final VideoDownloadFragment fragment;

    public SearchBarScrollListener(VideoDownloadFragment videoDownloadFragment) {
        this.fragment = videoDownloadFragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        VideoDownloadFragment videoDownloadFragment = this.fragment;
        // This toolbar restore runs before the cooldown check, so it happens on every event where
        // either the new or the old offset is below 200.
        if (scrollY < 200 || oldScrollY < 200) {
            MainScreenBinding binding = videoDownloadFragment.binding;
            if (binding != null && ((ConstraintLayout) binding.toolbarLayout).getVisibility() == 8) {
                MainScreenBinding binding2 = videoDownloadFragment.binding;
                if (binding2 != null) {
                    ((ConstraintLayout) binding2.toolbarLayout).setVisibility(0);
                }
            }
        }
        // Handle scroll changes at most once per cooldown interval
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - videoDownloadFragment.lastFbParse < videoDownloadFragment.fbCooldownMs) return;
        MainScreenBinding binding3 = videoDownloadFragment.binding;
        Editable text;
        String string;
        // A missing binding, text or string falls back to an empty string, which gives the small
        // threshold.
        if (binding3 == null || (text = ((AppCompatEditText) ((EngineSearchBinding) binding3.searchBar).searchInput).getText()) == null || (string = text.toString()) == null) {
            string = "";
        }
        // For example, text containing the checked marker needs a jump above 250 px and any other
        // text needs a jump above 5 px. With the small threshold, a move from 400 to 403 is
        // ignored and a move from 400 to 410 is acted on.
        int threshold = kotlin.text.StringsKt.contains(string, "google.com/?sa", false) ? 250 : 5;
        if (scrollY > 200) {
            if (scrollY > oldScrollY) {
                // The visible flag gates each direction, so the same call is not made twice in a
                // row.
                if (scrollY - oldScrollY > threshold && videoDownloadFragment.visible) {
                    videoDownloadFragment.animateOverlay(true, 500L);
                }
            } else if (oldScrollY - scrollY > threshold && !videoDownloadFragment.visible) {
                videoDownloadFragment.animateOverlay(false, 150L);
            }
        } else {
            MainScreenBinding binding4 = videoDownloadFragment.binding;
            if (binding4 != null && ((ConstraintLayout) binding4.toolbarLayout).getVisibility() == 8) {
                MainScreenBinding binding5 = videoDownloadFragment.binding;
                if (binding5 != null) {
                    ((ConstraintLayout) binding5.toolbarLayout).setVisibility(0);
                }
            }
        }
        // The timestamp is updated after every event that passed the cooldown, whether or not
        // anything animated.
        videoDownloadFragment.lastFbParse = elapsedRealtime;
    }
}
