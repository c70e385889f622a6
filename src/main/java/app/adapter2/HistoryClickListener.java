/*
 * Handles taps on a history row, and the kind code set at construction picks one of two behaviors.
 * Both read the ActionAdapter stored in the adapter's tag, whose target is the SearchFragment.
 * Both then look up the tapped History in that fragment's recycler adapter by the holder's current
 * position. Kind 0 is throttled by the fragment's lastSearchTime and debounceDelayMillis and posts
 * a BackgroundTaskRunnable onto the row image. Any other kind opens the entry's host URL in the
 * fragment's web view without throttling.
 */
package app.adapter2;

import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.analytics.ActionAdapter;
import app.download.ui.SearchFragment;
import app.tasks.BackgroundTaskRunnable;

import norrerio.MultiTypeAdapter;

import renrano.allvideodownloader.hdvideodownloaderapp.model.History;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HistoryClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the image action, any other value for opening the host
     * URL.
     */
    public final int kind;
    public final MultiTypeAdapter state;
    public final HistoryViewHolder holder;

    public HistoryClickListener(MultiTypeAdapter multiTypeAdapter, HistoryViewHolder historyViewHolder, int i) {
        this.kind = i;
        this.state = multiTypeAdapter;
        this.holder = historyViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchFragment searchFragment;
        switch (this.kind) {
            case 0:
                ActionAdapter actionAdapter = (ActionAdapter) this.state.tag;
                if (actionAdapter != null) {
                    HistoryViewHolder holder = this.holder;
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    AppCompatImageView appCompatImageView = (AppCompatImageView) holder.binding.imageView;
                    Ref.IntRef positionRef = new Ref.IntRef();
                    positionRef.element = bindingAdapterPosition;
                    searchFragment = (SearchFragment) actionAdapter.target;
                    // Proceeds only when three things hold: the row is bound (-1 means no
                    // position), the list is not empty, and strictly more than debounceDelayMillis
                    // has passed since lastSearchTime. For example, with a 500 ms delay a tap
                    // exactly 500 ms after the last one is ignored.
                    if (positionRef.element != -1 && ((ArrayList) searchFragment.recyclerAdapter.items).size() > 0 && SystemClock.elapsedRealtime() - searchFragment.lastSearchTime > searchFragment.debounceDelayMillis) {
                        int i = positionRef.element;
                        MultiTypeAdapter multiTypeAdapter = searchFragment.recyclerAdapter;
                        // A position equal to the list size would be out of range for get, so it
                        // wraps to the first entry; for example, size 3 and position 3 becomes 0.
                        if (i == ((ArrayList) multiTypeAdapter.items).size()) {
                            positionRef.element = 0;
                        }
                        Object obj = ((ArrayList) multiTypeAdapter.items).get(positionRef.element);
                        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                        appCompatImageView.post(new BackgroundTaskRunnable(searchFragment, appCompatImageView, (History) obj, positionRef, 8));
                        searchFragment.lastSearchTime = SystemClock.elapsedRealtime();
                        break;
                    }
                }
                break;
            default:
                ActionAdapter actionAdapter2 = (ActionAdapter) this.state.tag;
                if (actionAdapter2 != null) {
                    int bindingAdapterPosition2 = this.holder.getBindingAdapterPosition();
                    searchFragment = (SearchFragment) actionAdapter2.target;
                    if (bindingAdapterPosition2 != -1 && ((ArrayList) searchFragment.recyclerAdapter.items).size() > 0) {
                        MultiTypeAdapter multiTypeAdapter2 = searchFragment.recyclerAdapter;
                        if (bindingAdapterPosition2 == ((ArrayList) multiTypeAdapter2.items).size()) {
                            searchFragment.openInWebView(((History) ((ArrayList) multiTypeAdapter2.items).get(0)).getHostUrl());
                            break;
                        } else {
                            searchFragment.openInWebView(((History) ((ArrayList) multiTypeAdapter2.items).get(bindingAdapterPosition2)).getHostUrl());
                            break;
                        }
                    }
                }
                break;
        }
    }
}
