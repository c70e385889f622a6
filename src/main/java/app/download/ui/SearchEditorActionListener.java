/*
 * Handles the editor action of a search field for one of two fragments, chosen by kind. Kind 0
 * reads the text of a VideoDownloadFragment's search input, posts a DelayedAction carrying that
 * text to the fragment's view, and closes its popup. Any other kind reads the text of a
 * SearchFragment's input, swaps the visibility of two image views, hides suggestions and runs the
 * search. While a search is pending it also schedules a follow-up DelayedTask. Both return true,
 * so the editor treats the action as handled.
 */
package app.download.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import app.layout.MainScreenBinding;
import norrerio.EngineSearchBinding;
import com.google.android.gms.internal.ads.nl_2;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final Fragment target;
    public final int kind;

    public SearchEditorActionListener(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (kind) {
            case 0:
                VideoDownloadFragment videoDownloadFragment = (VideoDownloadFragment) target;
                MainScreenBinding mainScreenBinding = videoDownloadFragment.binding;
                Editable editable;
                // The query is null when the binding or the input's text is null, and it is still
                // posted.
                String query = (mainScreenBinding == null || (editable = ((AppCompatEditText) ((EngineSearchBinding) mainScreenBinding.searchBar).searchInput).getText()) == null) ? null : editable.toString();
                View contentView = videoDownloadFragment.getView();
                if (contentView != null) {
                    // Posting defers the action until the view's message queue reaches it. With no
                    // view nothing is posted, but the popup is still closed.
                    contentView.post(new DelayedAction(videoDownloadFragment, query, 0));
                }
                videoDownloadFragment.popupShown = false;
                videoDownloadFragment.dismissPopup();
                return true;
            default:
                SearchFragment searchFragment = (SearchFragment) target;
                nl_2 binding = searchFragment.binding;
                // String.valueOf turns a null binding into the text "null", which searchOrOpenUrl
                // then receives.
                String searchText = String.valueOf(binding != null ? ((AppCompatEditText) binding.R).getText() : null);
                nl_2 binding2 = searchFragment.binding;
                AppCompatImageView appCompatImageView = binding2 != null ? (AppCompatImageView) binding2.P : null;
                if (appCompatImageView != null) {
                    appCompatImageView.setVisibility(8);
                }
                nl_2 binding3 = searchFragment.binding;
                AppCompatImageView appCompatImageView2 = binding3 != null ? (AppCompatImageView) binding3.O : null;
                if (appCompatImageView2 != null) {
                    appCompatImageView2.setVisibility(0);
                }
                searchFragment.hideSuggestions();
                searchFragment.searchOrOpenUrl(searchText);
                // isPendingSearch is read after searchOrOpenUrl, so any value that call sets is
                // seen here. When it is set, DelayedTask kind 2 runs 500 ms later on the main
                // thread.
                if (SearchFragment.isPendingSearch) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(searchFragment, 2), 500L);
                }
                return true;
        }
    }
}
