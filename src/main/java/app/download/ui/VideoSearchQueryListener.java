/*
 * Filters a VideoSelectionFragment's list as the user types in its SearchView. An empty query
 * shows the full details list again. Any other query copies into items the details whose video
 * name contains the query, ignoring case, then shows that list and sets the empty view by whether
 * anything matched. Submitting only takes focus away from the search view.
 */
package app.download.ui;

import android.widget.RelativeLayout;
import android.widget.SearchView;

import bindings.CaptionsBinding;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSearchQueryListener implements SearchView.OnQueryTextListener {
    public final VideoSelectionFragment fragment;

    public VideoSearchQueryListener(VideoSelectionFragment videoSelectionFragment) {
        this.fragment = videoSelectionFragment;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        // The second length test repeats the first, so z is true only for null or empty text; a
        // single space counts as a query and filters.
        boolean z = (str == null || str.length() == 0) || str.length() == 0;
        VideoSelectionFragment videoSelectionFragment = this.fragment;
        if (z) {
            videoSelectionFragment.setDetailsList(videoSelectionFragment.details);
            // The empty view is hidden only when at least one detail exists. With zero,
            // its visibility is left unchanged.
            if (videoSelectionFragment.details.size() > 0) {
                CaptionsBinding captionsBinding = videoSelectionFragment.binding;
                if (captionsBinding != null) {
                    ((RelativeLayout) captionsBinding.emptyView).setVisibility(8);
                }
            }
        } else {
            // items is cleared and refilled each time rather than replaced, so the same list
            // object is handed to setDetailsList on every query.
            videoSelectionFragment.items.clear();
            Iterable iterable = videoSelectionFragment.details;
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                String videoName = ((VideoDetailsBucket) obj).getVideoName();
                Intrinsics.checkNotNull(str);
                // Case-insensitive substring match: the query "cat" keeps "My Cat Video" and drops
                // "Dog Clip".
                if (kotlin.text.StringsKt.contains(videoName, str, true)) {
                    arrayList.add(obj);
                }
            }
            videoSelectionFragment.items.addAll(arrayList);
            videoSelectionFragment.setDetailsList(videoSelectionFragment.items);
            if (videoSelectionFragment.items.isEmpty()) {
                CaptionsBinding captionsBinding2 = videoSelectionFragment.binding;
                if (captionsBinding2 != null) {
                    ((RelativeLayout) captionsBinding2.emptyView).setVisibility(0);
                }
            } else {
                CaptionsBinding captionsBinding3 = videoSelectionFragment.binding;
                if (captionsBinding3 != null) {
                    ((RelativeLayout) captionsBinding3.emptyView).setVisibility(8);
                }
            }
        }
        // Returning false leaves the SearchView free to run its default action as well.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        SearchView searchView;
        CaptionsBinding captionsBinding = this.fragment.binding;
        if (captionsBinding != null && (searchView = (SearchView) captionsBinding.searchView) != null) {
            searchView.clearFocus();
        }
        // Returning false lets the SearchView carry out its default submit action after focus is
        // cleared.
        return false;
    }
}
