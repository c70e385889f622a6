/*
 * An RxJava observer that fills an InstagramFragment's lists, with kind choosing which stream it
 * serves. Kind 0 receives a ModelFullDetail: it hides the story progress bar, toggles the
 * empty-state text, and installs a MultiViewAdapter over the first reel feed's items on the story
 * list. Any other kind receives a ModelStory: it keeps the tray entries that have a user, shows
 * the tray list, and installs a MultiTypeAdapter on it. Errors hide the progress bars for the
 * matching kind, and completion does nothing. Each view change first re-reads fragment.binding and
 * is skipped when it is null.
 */
package app.download.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelFullDetail;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelItemInstagramStory;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelStory;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelTray;

import norrerio.MultiTypeAdapter;
import app.adapter2.MultiViewAdapter;
import app.bio.actions.ActionDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.layout.PlayerControlsBinding;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collection;

public final class StoryLoadCallback extends DisposableObserver {
    /**
     * 0 selects the reel-feed handling and every other value selects the tray handling, in onNext
     * and onError alike.
     */
    public final int kind;
    public final InstagramFragment fragment;

    public StoryLoadCallback(InstagramFragment instagramFragment, int mode) {
        this.kind = mode;
        this.fragment = instagramFragment;
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if kind 0 receives a value that is not a
                // ModelFullDetail.
                Intrinsics.checkNotNullParameter((ModelFullDetail) obj, "modelFullDetail");
                PlayerControlsBinding binding = this.fragment.binding;
                if (binding != null) {
                    ((LinearProgressIndicator) binding.storyProgress).setVisibility(8);
                }
                // Only the first reel feed entry is read. An empty feed array shows the
                // empty-state text instead.
                if (((ModelFullDetail) obj).getReel_feed().length == 0) {
                    PlayerControlsBinding emptyBinding = this.fragment.binding;
                    if (emptyBinding != null) {
                        emptyBinding.emptyText.setVisibility(0);
                    }
                    break;
                }
                // Only the first reel feed entry's items are read, both here and again below for
                // the adapter.
                Collection items = ((ModelFullDetail) obj).getReel_feed()[0].getItems();
                Intrinsics.checkNotNullExpressionValue(items, "getItems(...)");
                // An empty item list still gets an adapter below; only the empty-state text
                // reflects that it is empty.
                if (!items.isEmpty()) {
                    PlayerControlsBinding binding2 = this.fragment.binding;
                    if (binding2 != null) {
                        ((TextView) binding2.emptyText).setVisibility(8);
                    }
                } else {
                    PlayerControlsBinding binding4 = this.fragment.binding;
                    if (binding4 != null) {
                        ((TextView) binding4.emptyText).setVisibility(0);
                    }
                }
                Context context = this.fragment.requireContext();
                ArrayList<ModelItemInstagramStory> items2 = ((ModelFullDetail) obj).getReel_feed()[0].getItems();
                Intrinsics.checkNotNullExpressionValue(items2, "getItems(...)");
                InstagramFragment instagramFragment = this.fragment;
                // The adapter is stored on the fragment's adHelper field, and later steps read it
                // back from there.
                instagramFragment.adHelper = new MultiViewAdapter(context, items2);
                PlayerControlsBinding binding3 = instagramFragment.binding;
                if (binding3 != null) {
                    ((RecyclerView) binding3.storyList).setAdapter(instagramFragment.adHelper);
                }
                // Reads the adapter back from the fragment field and asks it to redraw all rows.
                androidx.recyclerview.widget.RecyclerView.Adapter itemsAdapter = instagramFragment.adHelper;
                if (itemsAdapter != null) {
                    itemsAdapter.notifyDataSetChanged();
                }
                break;
            default:
                InstagramFragment instagramFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter((ModelStory) obj, "modelStory");
                try {
                    // Tray entries whose user is null are dropped. For example, a tray of three
                    // with a null user at index 1 leaves two entries.
                    ArrayList arrayList = new ArrayList();
                    int size = ((ModelStory) obj).getTray().size();
                    for (int i = 0; i < size; i = i + 1) {
                        if (((ModelTray) ((ModelStory) obj).getTray().get(i)).getUser() != null) {
                            arrayList.add(((ModelStory) obj).getTray().get(i));
                        }
                    }
                    // The tray list is made visible (0) and its progress bar hidden (8) before the
                    // empty check. A tray where every entry was dropped therefore shows the list
                    // with no spinner.
                    PlayerControlsBinding binding5 = instagramFragment2.binding;
                    if (binding5 != null) {
                        ((RecyclerView) binding5.trayList).setVisibility(0);
                    }
                    PlayerControlsBinding binding6 = instagramFragment2.binding;
                    if (binding6 != null) {
                        ((LinearProgressIndicator) binding6.trayProgress).setVisibility(8);
                    }
                    // When no entries were kept, the tray's current adapter, if any, stays in
                    // place.
                    if (!arrayList.isEmpty()) {
                        InstagramFragment instagramFragment3 = this.fragment;
                        // The ActionDispatcher is built over the same fragment, and the new
                        // adapter is stored in its downloadHelper field.
                        instagramFragment3.downloadHelper = new MultiTypeAdapter(arrayList, new ActionDispatcher(instagramFragment3), 4);
                        PlayerControlsBinding binding7 = instagramFragment3.binding;
                        if (binding7 != null) {
                            ((RecyclerView) binding7.trayList).setAdapter(instagramFragment3.downloadHelper);
                        }
                        androidx.recyclerview.widget.RecyclerView.Adapter trayAdapter = instagramFragment3.downloadHelper;
                        if (trayAdapter != null) {
                            trayAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // Any failure while filtering or binding is printed, and only the tray spinner
                    // is hidden. The tray list stays in whatever state it had reached.
                    e.printStackTrace();
                    PlayerControlsBinding binding8 = instagramFragment2.binding;
                    if (binding8 != null) {
                        binding8.trayProgress.setVisibility(8);
                    }
                }
                break;
        }
    }

    @Override
    public final void onComplete() {
        // Completion does nothing for either kind; all UI work happens in onNext and onError.
        int i = this.kind;
    }

    @Override
    public final void onError(Throwable e) {
        switch (this.kind) {
            case 0:
                // Kind 0 hides both the tray and the story spinners; other kinds hide only the
                // tray spinner.
                Intrinsics.checkNotNullParameter(e, "e");
                PlayerControlsBinding binding = this.fragment.binding;
                if (binding != null) {
                    View view = (LinearProgressIndicator) binding.trayProgress;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                PlayerControlsBinding binding2 = this.fragment.binding;
                if (binding2 != null) {
                    View view = (LinearProgressIndicator) binding2.storyProgress;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(e, "e");
                PlayerControlsBinding binding3 = this.fragment.binding;
                if (binding3 != null) {
                    View view = (LinearProgressIndicator) binding3.trayProgress;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                break;
        }
    }

    private final void clearFeed() {
    }

    private final void clearStories() {
    }
}
