/*
 * Observer that rebuilds a VideoListFragment's video list whenever its LiveData emits. A non-empty
 * list with an attached activity replaces the contents of allVideos. If the search view then holds
 * a query, filterVideos runs on it; otherwise the adapter gets the full list and
 * UrlClassifier.history is pointed at it. An empty list, or a fragment without an activity, clears
 * allVideos, hands the incoming list to the adapter and shows the empty view. A null value is
 * ignored.
 */
package app.download.ui;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;

import app.ui.UrlClassifier;
import app.databinding.ConsentWebSession;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchResultObserver implements Observer {
    public final VideoListFragment fragment;

    public SearchResultObserver(VideoListFragment videoListFragment) {
        this.fragment = videoListFragment;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        if (list != null) {
            Collection collection = (Collection) list;
            boolean empty = collection.isEmpty();
            VideoListFragment videoListFragment = this.fragment;
            if (!empty && videoListFragment.getActivity() != null) {
                ArrayList allVideos = videoListFragment.allVideos;
                // allVideos is cleared and refilled in place rather than replaced.
                // UrlClassifier.history below receives this same list object, so later refreshes
                // change what it holds.
                allVideos.clear();
                allVideos.addAll(collection);
                String string = videoListFragment.getPreferences().sharedPreferences.getString("sorting_site", "");
                // A sorting_site value of "All", null or empty takes the second branch below.
                boolean showAll = Intrinsics.areEqual(string, "All");
                ArrayList filteredVideos = videoListFragment.filteredVideos;
                String query = null;
                // An active search query is re-applied to the refreshed list
                if (!showAll && string != null && string.length() != 0) {
                    ConsentWebSession binding = videoListFragment.binding;
                    if (binding != null) {
                        CharSequence searchQuery = ((SearchView) binding.searchView).getQuery();
                        if (searchQuery != null) {
                            query = searchQuery.toString();
                        }
                    }
                    if (query != null && query.length() != 0) {
                        filteredVideos.clear();
                        // filteredVideos is emptied before filterVideos runs. The return skips
                        // both the full-list adapter update and the history assignment below.
                        videoListFragment.filterVideos(query);
                        return;
                    }
                } else {
                    ConsentWebSession binding = videoListFragment.binding;
                    if (binding != null) {
                        CharSequence searchQuery = ((SearchView) binding.searchView).getQuery();
                        if (searchQuery != null) {
                            query = searchQuery.toString();
                        }
                    }
                    if (query != null && query.length() != 0) {
                        filteredVideos.clear();
                        videoListFragment.filterVideos(query);
                        return;
                    }
                }
                videoListFragment.videoAdapter.updateList(allVideos, videoListFragment);
                UrlClassifier.history = allVideos;
                return;
            }
            // Reached for an empty list or when the fragment has no activity. Here the incoming
            // list, not allVideos, goes to the adapter and to history.
            videoListFragment.allVideos.clear();
            videoListFragment.videoAdapter.updateList(list, videoListFragment);
            UrlClassifier.history = list;
            videoListFragment.showEmptyView(true);
        }
    }
}
