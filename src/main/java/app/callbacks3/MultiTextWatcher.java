/*
 * Reacts to each edit in a text field on one of several screens. Depending on kind, it shows or
 * hides an icon, filters and regroups bookmarks, hides a label, filters history, or fetches search
 * suggestions. Only onTextChanged does work; afterTextChanged and beforeTextChanged run an empty
 * switch. The list screens share one pattern: non-empty text fills a result list from the source
 * items and shows it, while empty text shows the full list. The adapter's item count then sets the
 * empty view, search bar and delete-all button. lastSuggestions and lastObserver carry state
 * between calls, and only the default branch uses them.
 */
package app.callbacks3;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;

import com.google.android.gms.internal.ads.nl_2;

import app.analytics.MultiTypeHolder;

import renrano.allvideodownloader.hdvideodownloaderapp.model.Bookmark;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.download.ui.HomeObserver;
import app.download.ui.HistoryFragment;
import app.download.ui.MediaBrowserFragment;
import app.download.ui.ReportFragment;
import app.download.ui.SearchFragment;
import app.download.ui.VideoListFragment;
import app.layout.SearchBarBinding;
import app.layout.SettingsFormBinding;
import app.ui.AppConstants;
import app.download.tasks.FunctionObserver;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One watcher type serves several screens. kind picks the branch in onTextChanged and fixes what
 * target must be: 0 a MultiTypeHolder, 2 a MediaBrowserFragment, 3 a
 * ReportFragment, 4 a HistoryFragment, any other value a SearchFragment. A mismatched pair fails
 * with ClassCastException on the first edit.
 */
public final class MultiTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;
    /**
     * Holds the suggestions LiveData from the previous non-empty query in the default branch, or
     * null before the first one. It is paired with lastObserver so that observer can be detached
     * from it.
     */
    private androidx.lifecycle.LiveData lastSuggestions;
    /**
     * The observer attached to lastSuggestions; it is replaced by a new instance on every
     * non-empty keystroke.
     */
    private FunctionObserver lastObserver;

    public MultiTextWatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void afterTextChangedClearIcon(Editable editable) {
    }

    private final void afterTextChangedSearchView(Editable editable) {
    }

    private final void afterTextChangedBookmarks(Editable editable) {
    }

    private final void afterTextChangedReport(Editable editable) {
    }

    private final void afterTextChangedHistory(Editable editable) {
    }

    private final void afterTextChangedSuggestions(Editable editable) {
    }

    private final void beforeTextChangedClearIcon(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeTextChangedSearchView(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeTextChangedBookmarks(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeTextChangedReport(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeTextChangedHistory(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeTextChangedSuggestions(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // view is a scratch variable reused by the null-checked view updates in branches 3 and 4.
        Object obj = this.target;
        View view;
        switch (this.kind) {
            case 0:
                MultiTypeHolder holder = (MultiTypeHolder) obj;
                // Null or empty text hides the tertiary icon, and any character shows it: typing
                // "a" shows it, and deleting back to "" hides it again.
                if (charSequence == null || charSequence.length() == 0) {
                    ((AppCompatImageView) holder.tertiary).setVisibility(8);
                    return;
                } else {
                    ((AppCompatImageView) holder.tertiary).setVisibility(0);
                    return;
                }
            case 2:
                MediaBrowserFragment mediaBrowserFragment = (MediaBrowserFragment) obj;
                // String.valueOf turns a null sequence into "null", length 4, so null text is
                // filtered as that word rather than treated as empty.
                if (String.valueOf(charSequence).length() > 0) {
                    // selectedItems is reused as the output list and is cleared first, so matches
                    // from the previous keystroke do not pile up.
                    mediaBrowserFragment.selectedItems.clear();
                    // Matches are collected into a new list. Elements of filteredItems are cast to
                    // Bookmark below, so any other element type throws ClassCastException.
                    List list = mediaBrowserFragment.filteredItems;
                    ArrayList arrayList = new ArrayList();
                    for (Object item : list) {
                        // Case-insensitive substring match on either the host URL or the tab host
                        // name; the query "exa" matches the host "Example.org".
                        if (StringsKt.contains(((Bookmark) item).getHostUrl(), String.valueOf(charSequence), true) || StringsKt.contains(((Bookmark) item).getTabHostName(), String.valueOf(charSequence), true)) {
                            arrayList.add(item);
                        }
                    }
                    // Builds a grouped list in which each bookmark follows its formatted date,
                    // added only the first time that date appears in the list. Bookmarks A and B
                    // on day d1 and C on day d2 give [d1, A, B, d2, C]. Same-date entries sit
                    // under one header only when they are adjacent in filteredItems.
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        Bookmark bookmark = (Bookmark) it.next();
                        String date = AppConstants.formatDate(bookmark.getTimeStamp());
                        if (!mediaBrowserFragment.selectedItems.contains(date)) {
                            mediaBrowserFragment.selectedItems.add(date);
                        }
                        mediaBrowserFragment.selectedItems.add(bookmark);
                    }
                    // showItems receives a mixed list of date strings and bookmarks.
                    mediaBrowserFragment.showItems(mediaBrowserFragment.selectedItems);
                    // While a query is active, the delete-all button stays hidden whether or not
                    // anything matched; only the empty view follows the adapter's count.
                    if (((ArrayList) mediaBrowserFragment.mediaAdapter.items).size() == 0) {
                        SearchBarBinding searchBarBinding = mediaBrowserFragment.binding;
                        // Each binding read is null-checked, so with no binding the view updates
                        // are skipped and the method simply returns.
                        if (searchBarBinding != null) {
                            searchBarBinding.emptyView.setVisibility(0);
                        }
                        SearchBarBinding searchBarBinding2 = mediaBrowserFragment.binding;
                        if (searchBarBinding2 != null) {
                            searchBarBinding2.deleteAllButton.setVisibility(8);
                            return;
                        }
                        return;
                    }
                    SearchBarBinding searchBarBinding3 = mediaBrowserFragment.binding;
                    if (searchBarBinding3 != null) {
                        searchBarBinding3.emptyView.setVisibility(8);
                    }
                    SearchBarBinding searchBarBinding4 = mediaBrowserFragment.binding;
                    if (searchBarBinding4 != null) {
                        searchBarBinding4.deleteAllButton.setVisibility(8);
                        return;
                    }
                    return;
                }
                // Empty text restores allItems. The search bar and delete-all button are shown
                // only if that full list has items, and the empty view only if it has none.
                mediaBrowserFragment.showItems(mediaBrowserFragment.allItems);
                if (((ArrayList) mediaBrowserFragment.mediaAdapter.items).size() == 0) {
                    // With nothing to show at all, the search bar itself is hidden as well.
                    SearchBarBinding searchBarBinding5 = mediaBrowserFragment.binding;
                    if (searchBarBinding5 != null) {
                        searchBarBinding5.searchLayout.setVisibility(8);
                    }
                    SearchBarBinding searchBarBinding6 = mediaBrowserFragment.binding;
                    if (searchBarBinding6 != null) {
                        searchBarBinding6.emptyView.setVisibility(0);
                    }
                    SearchBarBinding searchBarBinding7 = mediaBrowserFragment.binding;
                    if (searchBarBinding7 != null) {
                        searchBarBinding7.deleteAllButton.setVisibility(8);
                        return;
                    }
                    return;
                }
                SearchBarBinding searchBarBinding8 = mediaBrowserFragment.binding;
                if (searchBarBinding8 != null) {
                    searchBarBinding8.searchLayout.setVisibility(0);
                }
                SearchBarBinding searchBarBinding9 = mediaBrowserFragment.binding;
                if (searchBarBinding9 != null) {
                    searchBarBinding9.emptyView.setVisibility(8);
                }
                SearchBarBinding searchBarBinding10 = mediaBrowserFragment.binding;
                if (searchBarBinding10 != null) {
                    searchBarBinding10.deleteAllButton.setVisibility(0);
                    return;
                }
                return;
            case 3:
                // Any edit, including clearing the text, hides labelText; nothing here shows it
                // again. A null binding or label leaves it as it is.
                SettingsFormBinding settingsFormBinding = ((ReportFragment) obj).binding;
                if (settingsFormBinding == null || (view = settingsFormBinding.labelText) == null) {
                    return;
                }
                view.setVisibility(8);
                return;
            case 4:
                HistoryFragment historyFragment = (HistoryFragment) obj;
                // The same null-to-"null" rule as in branch 2 applies to this length check.
                if (String.valueOf(charSequence).length() > 0) {
                    // filteredItems is cleared before filterHistory runs and then shown as is, so
                    // the displayed result is whatever filterHistory leaves in it.
                    historyFragment.filteredItems.clear();
                    // A currentTab equal to "History" filters hosts; any other value, including
                    // null, filters downloads.
                    if (!Intrinsics.areEqual(historyFragment.currentTab, "History")) {
                        historyFragment.filterHistory(String.valueOf(charSequence), historyFragment.downloads);
                    } else {
                        historyFragment.filterHistory(String.valueOf(charSequence), historyFragment.hosts);
                    }
                    // setHistoryList shows the result, and its count is then read back through
                    // adapter.items.
                    historyFragment.setHistoryList(historyFragment.filteredItems);
                    // As in branch 2, a matched query keeps delete-all hidden, and only the empty
                    // view tracks the count.
                    if (((ArrayList) historyFragment.adapter.items).size() == 0) {
                        SearchBarBinding searchBarBinding11 = historyFragment.binding;
                        if (searchBarBinding11 != null && (view = searchBarBinding11.emptyView) != null) {
                            view.setVisibility(0);
                        }
                        SearchBarBinding searchBarBinding12 = historyFragment.binding;
                        if (searchBarBinding12 != null && (view = searchBarBinding12.deleteAllButton) != null) {
                            view.setVisibility(8);
                            return;
                        }
                        return;
                    }
                    SearchBarBinding searchBarBinding13 = historyFragment.binding;
                    if (searchBarBinding13 != null && (view = searchBarBinding13.emptyView) != null) {
                        view.setVisibility(8);
                    }
                    SearchBarBinding searchBarBinding14 = historyFragment.binding;
                    if (searchBarBinding14 != null && (view = searchBarBinding14.deleteAllButton) != null) {
                        view.setVisibility(8);
                        return;
                    }
                    return;
                }
                // Empty text shows the unfiltered items. The search bar and delete-all appear only
                // when that list is non-empty, and the empty view only when it is empty.
                historyFragment.setHistoryList(historyFragment.items);
                if (((ArrayList) historyFragment.adapter.items).size() == 0) {
                    SearchBarBinding searchBarBinding15 = historyFragment.binding;
                    if (searchBarBinding15 != null && (view = searchBarBinding15.searchLayout) != null) {
                        view.setVisibility(8);
                    }
                    SearchBarBinding searchBarBinding16 = historyFragment.binding;
                    if (searchBarBinding16 != null && (view = searchBarBinding16.emptyView) != null) {
                        view.setVisibility(0);
                    }
                    SearchBarBinding searchBarBinding17 = historyFragment.binding;
                    if (searchBarBinding17 != null && (view = searchBarBinding17.deleteAllButton) != null) {
                        view.setVisibility(8);
                        return;
                    }
                    return;
                }
                SearchBarBinding searchBarBinding18 = historyFragment.binding;
                if (searchBarBinding18 != null && (view = searchBarBinding18.searchLayout) != null) {
                    view.setVisibility(0);
                }
                SearchBarBinding searchBarBinding19 = historyFragment.binding;
                if (searchBarBinding19 != null && (view = searchBarBinding19.emptyView) != null) {
                    view.setVisibility(8);
                }
                SearchBarBinding searchBarBinding20 = historyFragment.binding;
                if (searchBarBinding20 != null && (view = searchBarBinding20.deleteAllButton) != null) {
                    view.setVisibility(0);
                    return;
                }
                return;
            default:
                // Non-empty text resets isSuggestionsDismissed so suggestions can appear again. d
                // is called with a new FunctionObserver on every keystroke; the previous query's
                // observer is removed first, so an older result cannot overwrite the popup.
                if (String.valueOf(charSequence).length() > 0) {
                    SearchFragment searchFragment = (SearchFragment) obj;
                    searchFragment.isSuggestionsDismissed = false;
                    nl_2 searchBinding = searchFragment.binding;
                    if (searchBinding != null) {
                        ((AppCompatImageView) searchBinding.P).setVisibility(0);
                    }
                    nl_2 searchBinding2 = searchFragment.binding;
                    if (searchBinding2 != null) {
                        ((AppCompatImageView) searchBinding2.O).setVisibility(8);
                    }
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when a keystroke arrives.
                    androidx.lifecycle.LiveData suggestions = searchFragment.getHomeViewModel().getSuggestions(searchFragment.requireContext(), String.valueOf(charSequence));
                    if (lastSuggestions != null) lastSuggestions.removeObserver(lastObserver);
                    lastObserver = new FunctionObserver(8, new HomeObserver(searchFragment, 16));
                    lastSuggestions = suggestions;
                    // The observer is bound to the view lifecycle owner, so LiveData drops it when
                    // the fragment's view is destroyed; getViewLifecycleOwner throws if no view
                    // exists.
                    suggestions.observe(searchFragment.getViewLifecycleOwner(), lastObserver);
                    return;
                }
                // Empty text closes the suggestions and then the keyboard.
                SearchFragment searchFragment2 = (SearchFragment) obj;
                searchFragment2.hideSuggestions();
                // If the fragment has no activity, only the suggestions are hidden; a host that is
                // not an AppCompatActivity throws ClassCastException.
                AppCompatActivity activity = (AppCompatActivity) searchFragment2.getActivity();
                if (activity != null) {
                    SearchFragment.hideKeyboard(activity);
                    return;
                }
                return;
        }
    }
}
