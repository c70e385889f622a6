/*
 * Handles three kinds of result for the bookmark list of a MediaBrowserFragment. Kind 1 receives a
 * LiveData and observes it with a kind 2 instance, so each list the LiveData emits reaches kind 2.
 * Kind 2 rebuilds the fragment's mixed list of date headers and bookmarks, shows it, and switches
 * between the list and the empty view. Kind 0 reacts to a yes/no answer by queuing a
 * MissingVideoCleaner on the database executor. All three work through the fragment's fields and
 * binding, and each returns Unit.
 */
package app.download.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.threading.DatabaseExecutor;
import app.dao.MissingVideoCleaner;
import app.dao.StatusRepository;
import app.download.tasks.DownloadViewModel;
import app.layout.SearchBarBinding;
import observers.TabsLiveDataObserver;
import app.ui.AppConstants;
import kotlin.Lazy;
import kotlin.Unit;
import renrano.allvideodownloader.hdvideodownloaderapp.model.Bookmark;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkListCallback implements Function1 {
    public final int kind;
    public final MediaBrowserFragment fragment;

    @Override // functions.Function1Callback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MediaBrowserFragment mediaBrowserFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Only a true answer queues the cleaner with the view model's status repository;
                // false returns at once.
                if (!((Boolean) obj).booleanValue()) {
                    return unit;
                }
                StatusRepository statusRepository = ((DownloadViewModel) ((Lazy) mediaBrowserFragment.viewModelLazy).getValue()).statusRepository;
                DatabaseExecutor.execute(statusRepository, new MissingVideoCleaner(statusRepository, 3));
                return unit;
            case 1:
                LiveData liveData = (LiveData) obj;
                // Observing with the view lifecycle owner ties the observer to the fragment's
                // view, so LiveData drops it when that view is destroyed.
                LifecycleOwner lifecycleOwner = mediaBrowserFragment.getViewLifecycleOwner();
                final BookmarkListCallback bookmarkListCallback = new BookmarkListCallback(mediaBrowserFragment, 2);
                liveData.observe(lifecycleOwner, new TabsLiveDataObserver(9, bookmarkListCallback));
                return unit;
            default:
                List<Bookmark> list = (List) obj;
                // filteredItems keeps the raw bookmark list, while allItems is cleared and
                // refilled in place with header strings mixed in, so anything holding allItems
                // sees the new contents.
                mediaBrowserFragment.filteredItems = list;
                ArrayList arrayList = mediaBrowserFragment.allItems;
                arrayList.clear();
                // a date header goes before the first entry of each day
                for (Bookmark bookmark : list) {
                    String formattedDate = AppConstants.formatDate(bookmark.getTimeStamp());
                    // The check searches the whole list, so a day's header is added only once even
                    // if that day shows up again later. For two bookmarks of one day followed by
                    // one of the next, allItems becomes [day-one header, b1, b2, day-two header,
                    // b3].
                    if (!arrayList.contains(formattedDate)) {
                        arrayList.add(formattedDate);
                    }
                    arrayList.add(bookmark);
                }
                mediaBrowserFragment.showItems(arrayList);
                // The empty test reads the adapter's items after showItems, not allItems. Every
                // view is reached through a null check on binding, so nothing changes when binding
                // is null.
                if (((ArrayList) mediaBrowserFragment.mediaAdapter.items).size() == 0) {
                    SearchBarBinding searchBarBinding = mediaBrowserFragment.binding;
                    AppCompatImageView appCompatImageView = searchBarBinding != null ? searchBarBinding.clearAllButton : null;
                    if (appCompatImageView != null) {
                        // 8 is View.GONE and 0 is View.VISIBLE: with nothing to show, the
                        // clear-all button and the list are hidden and the empty view is shown.
                        appCompatImageView.setVisibility(8);
                    }
                    SearchBarBinding searchBarBinding2 = mediaBrowserFragment.binding;
                    View relativeLayout = searchBarBinding2 != null ? searchBarBinding2.emptyView : null;
                    if (relativeLayout != null) {
                        relativeLayout.setVisibility(0);
                    }
                    SearchBarBinding searchBarBinding3 = mediaBrowserFragment.binding;
                    View gridView = searchBarBinding3 != null ? searchBarBinding3.recyclerView : null;
                    if (gridView != null) {
                        gridView.setVisibility(8);
                    }
                } else {
                    // A non-empty list reverses this: the clear-all button and the list become
                    // visible and the empty view is hidden.
                    SearchBarBinding searchBarBinding4 = mediaBrowserFragment.binding;
                    AppCompatImageView appCompatImageView2 = searchBarBinding4 != null ? searchBarBinding4.clearAllButton : null;
                    if (appCompatImageView2 != null) {
                        appCompatImageView2.setVisibility(0);
                    }
                    SearchBarBinding searchBarBinding5 = mediaBrowserFragment.binding;
                    View relativeLayout2 = searchBarBinding5 != null ? searchBarBinding5.emptyView : null;
                    if (relativeLayout2 != null) {
                        relativeLayout2.setVisibility(8);
                    }
                    SearchBarBinding searchBarBinding6 = mediaBrowserFragment.binding;
                    View gridView2 = searchBarBinding6 != null ? searchBarBinding6.recyclerView : null;
                    if (gridView2 != null) {
                        gridView2.setVisibility(0);
                    }
                }
                return unit;
        }
    }

    public BookmarkListCallback(MediaBrowserFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
