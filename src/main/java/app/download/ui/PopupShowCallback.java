/*
 * One two-argument callback serving three callers, chosen by kind. Kind 0 takes a confirm flag and
 * a file name; when confirmed, it builds a path beside the current video and launches
 * SaveVideoCoroutine on the IO dispatcher. Every other kind takes a new PopupWindow and
 * RecyclerView and stores them on the download or search fragment, with the list in a static
 * field. It then gives the list a one-column grid, an adapter and a touch listener, and shows the
 * popup under a view from that fragment's binding.
 */
package app.download.ui;

import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.nl_2;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.layout.MainScreenBinding;
import app.ui.RecyclerTouchListener;
import norrerio.EngineSearchBinding;
import app.handlers.VideoStreamSelectHandler;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

public final class PopupShowCallback implements Function2 {
    /**
     * Selects the branch in invoke: 0 saves under a new file name, 1 sets up the download results
     * popup, and any other value sets up the search suggestions popup.
     */
    public final int kind;
    /**
     * Cast to CompletedFragment, VideoDownloadFragment or SearchFragment according to kind; a
     * target of another type makes the cast throw ClassCastException.
     */
    public final Fragment target;

    public PopupShowCallback(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                boolean booleanValue = (Boolean) obj;
                String fileName = (String) obj2;
                Intrinsics.checkNotNullParameter(fileName, "p2");
                // A false flag skips the save and still returns Unit.
                if (booleanValue) {
                    StringBuilder sb = new StringBuilder();
                    CompletedFragment fragment = (CompletedFragment) target;
                    VideoDetailsBucket videoDetailsBucket = fragment.currentBucket;
                    String videoPath = videoDetailsBucket != null ? videoDetailsBucket.getVideoPath() : null;
                    if (videoPath != null) {
                        // Keeps only the directory part: /storage/x/clip.mp4 becomes /storage/x,
                        // so the built path is /storage/x/new.mp4 for the file name new.mp4. A
                        // path with no slash stays whole because it is also the fallback.
                        videoPath = StringsKt.substringBeforeLast(videoPath, "/", videoPath);
                    }
                    // With no current bucket videoPath is null, and StringBuilder appends the text
                    // null, giving null/new.mp4.
                    sb.append(videoPath);
                    sb.append('/');
                    sb.append(fileName);
                    // The save runs in a new scope on the IO dispatcher, off the calling thread,
                    // and that scope is not tied to the fragment's lifecycle.
                    BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveVideoCoroutine(fragment, fileName, sb.toString(), null));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PopupWindow popupWindow = (PopupWindow) obj;
                RecyclerView recyclerView = (RecyclerView) obj2;
                Intrinsics.checkNotNullParameter(popupWindow, "p1");
                Intrinsics.checkNotNullParameter(recyclerView, "p2");
                final VideoDownloadFragment videoDownloadFragment = (VideoDownloadFragment) target;
                videoDownloadFragment.popupWindow = popupWindow;
                // resultList is static, so the later steps read the list through that shared field
                // rather than the local parameter.
                VideoDownloadFragment.resultList = recyclerView;
                recyclerView.getAdapter();
                RecyclerView recyclerView3 = VideoDownloadFragment.resultList;
                if (recyclerView3 != null) {
                    // A GridLayoutManager with span count 1 lays the results out as a single
                    // column.
                    recyclerView3.setLayoutManager(new GridLayoutManager(recyclerView3.getContext(), 1));
                }
                RecyclerView recyclerView4 = VideoDownloadFragment.resultList;
                if (recyclerView4 != null) {
                    recyclerView4.setAdapter(videoDownloadFragment.getMediaAdapter());
                }
                RecyclerView recyclerView5 = VideoDownloadFragment.resultList;
                if (recyclerView5 != null) {
                    // Taps on result rows are routed through RecyclerTouchListener to a handler
                    // built with 16 and this fragment.
                    recyclerView5.addOnItemTouchListener(new RecyclerTouchListener(videoDownloadFragment.requireContext(), VideoDownloadFragment.resultList, new com.google.firebase.messaging.p_2(16, videoDownloadFragment)));
                }
                PopupWindow popupWindow2 = videoDownloadFragment.popupWindow;
                if (popupWindow2 != null) {
                    MainScreenBinding mainScreenBinding = videoDownloadFragment.binding;
                    AppCompatEditText appCompatEditText = mainScreenBinding != null ? (AppCompatEditText) ((EngineSearchBinding) mainScreenBinding.searchBar).searchInput : null;
                    // The popup is anchored below the search input with a 15 pixel vertical
                    // offset; when the binding is null, the anchor passed is null.
                    popupWindow2.showAsDropDown(appCompatEditText, 0, 15);
                }
                return Unit.INSTANCE;
            }
            default: {
                PopupWindow popupWindow = (PopupWindow) obj;
                RecyclerView recyclerView = (RecyclerView) obj2;
                Intrinsics.checkNotNullParameter(popupWindow, "p1");
                Intrinsics.checkNotNullParameter(recyclerView, "p2");
                final SearchFragment searchFragment = (SearchFragment) target;
                searchFragment.suggestionPopup = popupWindow;
                SearchFragment.suggestionList = recyclerView;
                recyclerView.getAdapter();
                RecyclerView recyclerView3 = SearchFragment.suggestionList;
                if (recyclerView3 != null) {
                    recyclerView3.setLayoutManager(new GridLayoutManager(recyclerView3.getContext(), 1));
                }
                RecyclerView recyclerView4 = SearchFragment.suggestionList;
                if (recyclerView4 != null) {
                    // The suggestion list is filled from the fragment's history adapter.
                    recyclerView4.setAdapter(searchFragment.historyAdapter);
                }
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so when suggestions were
                // dismissed the list is hidden, but the popup below is still shown.
                if (!searchFragment.isSuggestionsDismissed) {
                    RecyclerView recyclerView5 = SearchFragment.suggestionList;
                    if (recyclerView5 != null) {
                        recyclerView5.setVisibility(0);
                    }
                } else {
                    RecyclerView recyclerView6 = SearchFragment.suggestionList;
                    if (recyclerView6 != null) {
                        recyclerView6.setVisibility(8);
                    }
                }
                RecyclerView recyclerView7 = SearchFragment.suggestionList;
                if (recyclerView7 != null) {
                    recyclerView7.addOnItemTouchListener(new RecyclerTouchListener(searchFragment.requireContext(), SearchFragment.suggestionList, new VideoStreamSelectHandler(11, searchFragment)));
                }
                PopupWindow popupWindow2 = searchFragment.suggestionPopup;
                if (popupWindow2 != null) {
                    nl_2 nl_ = searchFragment.binding;
                    ConstraintLayout constraintLayout = nl_ != null ? (ConstraintLayout) nl_.S : null;
                    // Anchored under the view held in the binding's S field, with a 30 pixel
                    // offset instead of the 15 used by the results popup.
                    popupWindow2.showAsDropDown(constraintLayout, 0, 30);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
