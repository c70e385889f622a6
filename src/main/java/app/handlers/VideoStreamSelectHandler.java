package app.handlers;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.adapter2.MultiTypeAdapter;
import app.download.ui.SearchFragment;
import app.download.ui.UrlOpenTask;
import app.ui.ItemClickListener;
import app.ui.StoriesStorage;
import kotlin.text.StringsKt;

/**
 * Row-tap listener that PopupShowCallback hands to RecyclerTouchListener; target is the screen
 * that owns the list and kind picks what a tap does.
 * 11: SearchFragment's suggestion popup (historyAdapter), a tap searches the tapped suggestion.
 */
public final class VideoStreamSelectHandler implements ItemClickListener {
    public final int kind;
    public final Object target;

    public VideoStreamSelectHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (kind) {
            case 11: {
                SearchFragment fragment = (SearchFragment) target;
                MultiTypeAdapter adapter = fragment.historyAdapter;
                // Row 0 is the warning header when the adapter shows one (see getItemViewType).
                SharedPreferences prefs = StoriesStorage.prefs;
                boolean headerShown = prefs != null && prefs.getBoolean("isAdtSiteHdVideoDownloaderApp", false) && adapter.hasHeader;
                int index = headerShown ? position - 1 : position;
                if (index < 0 || index >= adapter.items.size()) {
                    return;
                }
                String suggestion = (String) adapter.items.get(index);
                // A copied link is listed as "<link>-Copied"; the search uses the link itself.
                String query = StringsKt.contains(suggestion, "-Copied", false)
                        ? StringsKt.substringBeforeLast(suggestion, "-", suggestion)
                        : suggestion;
                fragment.hideSuggestions();
                new Handler(Looper.getMainLooper()).post(new UrlOpenTask(fragment, query, 0));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onItemLongClick(View view) {
    }
}
