/*
 * Implements a Kotlin one-argument function whose behaviour is chosen by caseIndex. The three
 * untyped constructor arguments are cast in each case to whatever that case needs, and the invoke
 * argument carries the result being delivered. The cases submit a suggestion to a Firestore
 * collection, reorder and open a batch of video entries, save a downloaded-file record, refresh a
 * search popup, build a search-engine URL, act on a history menu choice, request storage
 * permission or launch a save coroutine. Every case returns Unit.INSTANCE, and any caseIndex
 * outside 0 to 6 reaches the default branch.
 */
package app.callbacks3;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.internal.ads.nl_2;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityUserSuggestion;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.History;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import norrerio.MultiTypeAdapter;
import app.callbacks2.MultiActionCallback;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.dao.DatabaseInsertTask;
import app.dao.MissingVideoCleaner;
import app.dao.StatusRepository;
import app.dao.StringStatementAction;
import app.download.tasks.DownloadViewModel;
import app.download.ui.DelayedTask;
import app.download.ui.NetworkCheckCallback;
import app.download.ui.DownloadConfirmCallback;
import app.download.ui.SaveDownloadCoroutine;
import app.download.ui.SearchFragment;
import app.download.ui.VideoDownloadFragment;
import app.download.ui.VideoListFragment;
import app.download.ui.ActionRunnable;
import app.ui.AppUtils;
import app.ui.UrlClassifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import app.threading.DatabaseExecutor;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import com.google.firebase.firestore.CollectionReference;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Arguments whose runtime types don't match the chosen case are not caught at construction; they
 * fail with ClassCastException when invoke runs.
 */
public final class ActionHandler implements Function1 {
    /**
     * The index is set once and never changes, so one instance always runs the same branch.
     */
    public final int caseIndex;
    /**
     * The meaning of the three arguments depends on caseIndex; in case 0, for example, firstArg is
     * the suggestion text, secondArg the Firestore collection and thirdArg the suggestion
     * activity.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * caseIndex comes last here but first in SuccessDispatcher's constructor.
     */
    public ActionHandler(Object firstArg, Object secondArg, Object thirdArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    // One callback class shared by several call sites; caseIndex selects the behaviour.
    @Override
    public final Object invoke(Object value) {
        // Only two cases accept a null value: case 0 ignores value, and case 1 skips all work.
        // Every other case dereferences, unboxes or null-checks value and throws on null.
        switch (this.caseIndex) {
            case 0:
                {
                    // The incoming value plays no part in the write; only the three stored
                    // arguments drive it.
                    Object response = value;
                    String itemName = (String) firstArg;
                    // Builds a one-entry document, for example itemName "dark mode" gives
                    // {itemName=dark mode}, and add() lets Firestore generate the document id.
                    Map map = MapsKt.mapOf(new Pair("itemName", itemName));
                    Task task = ((CollectionReference) secondArg).add((Map) map);
                    ActivityUserSuggestion suggestion = (ActivityUserSuggestion) thirdArg;
                    // A successful write goes through SuccessDispatcher case 2, which forwards the
                    // result to this MultiActionCallback on the main thread because the listener
                    // is registered with TaskExecutors.MAIN_THREAD.
                    MultiActionCallback callback = new MultiActionCallback(2, suggestion);
                    SuccessDispatcher successDispatcher = new SuccessDispatcher(2, callback);
                    Task observable = task;
                    observable.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successDispatcher);
                    // FailureDispatcher index 1 falls into its default branch, which posts
                    // SearchClearTask case 0 to hide the card and clear the input.
                    observable.addOnFailureListener(new FailureDispatcher(suggestion, 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List list = (List) value;
                    // A null list leaves the screen unchanged, but a non-null empty list throws at
                    // get(0).
                    if (list != null) {
                        // If the first entry already names the same video as firstArg, the list is
                        // published in its current order.
                        String videoName = ((BatchDetailsBucket) list.get(0)).getVideoName();
                        VideoDetailsBucket bucket = (VideoDetailsBucket) firstArg;
                        boolean isSameName = Intrinsics.areEqual(videoName, bucket.getVideoName());
                        ShowWhatsappData data = (ShowWhatsappData) secondArg;
                        BooleanRef flag = (BooleanRef) thirdArg;
                        if (isSameName) {
                            // The list is stored in the static UrlClassifier.favorites before the
                            // batch screen is started with flag.element.
                            UrlClassifier.favorites = list;
                            ShowWhatsappData.startBatchActivity(data, flag.element);
                        } else {
                            // Move the matching entry to the front before opening
                            Iterator iterator = ((Iterable) list).iterator();
                            // index follows the iterator's position. For example, if the match is
                            // at index 3, swapping 3 and 0 puts it first and moves the old first
                            // entry to index 3.
                            int index = 0;
                            while (iterator.hasNext()) {
                                int nextIndex = index + 1;
                                if (Intrinsics.areEqual(((BatchDetailsBucket) iterator.next()).getVideoName(), bucket.getVideoName())) {
                                    Collections.swap(list, index, 0);
                                    UrlClassifier.favorites = list;
                                    ShowWhatsappData.startBatchActivity(data, flag.element);
                                }
                                index = nextIndex;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    List list = (List) value;
                    CompletedFragment fragment = (CompletedFragment) firstArg;
                    DownloadViewModel viewModel = fragment.getViewModel();
                    // The new record reuses the id of the first DownloadBucket in value, so value
                    // must hold at least one entry.
                    int id = ((DownloadBucket) list.get(0)).getId();
                    VideoDetailsBucket bucket = fragment.currentBucket;
                    String videoUrl;
                    // A missing current bucket or URL becomes an empty string, while the other
                    // optional fields taken from the bucket below stay null.
                    if (bucket == null || (videoUrl = bucket.getVideoUrl()) == null) {
                        videoUrl = "";
                    }
                    File file = (File) secondArg;
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    // thirdArg is an ObjectRef holding a String; a null element throws here,
                    // before any record is built.
                    Object element = ((ObjectRef) thirdArg).element;
                    Intrinsics.checkNotNullExpressionValue(element, "element");
                    String s = (String) element;
                    VideoDetailsBucket bucket1 = fragment.currentBucket;
                    String s1 = bucket1 != null ? bucket1.getVideoType() : null;
                    // The size is read from disk at call time, and File.length() reports 0 for a
                    // file that doesn't exist.
                    long length = file.length();
                    VideoDetailsBucket bucket2 = fragment.currentBucket;
                    String s2 = bucket2 != null ? bucket2.getBrowserUrl() : null;
                    Boolean b = Boolean.FALSE;
                    VideoDetailsBucket bucket3 = fragment.currentBucket;
                    String s3 = bucket3 != null ? bucket3.getHostName() : null;
                    VideoDetailsBucket bucket4 = fragment.currentBucket;
                    String s4 = bucket4 != null ? bucket4.getDownloadTime() : null;
                    Boolean b1 = Boolean.TRUE;
                    // Combines the fresh id, path, name and size with fields copied from
                    // fragment.currentBucket, which is re-read before each getter, plus fixed
                    // false and true flags.
                    VideoDetailsBucket bucket5 = new VideoDetailsBucket(id, videoUrl, absolutePath, s, s1, length, null, s2, b, s3, s4, null, b1, null, null, null);
                    viewModel.getClass();
                    // The record is handed to DatabaseExecutor as DatabaseInsertTask action 15
                    // together with the view model that owns it.
                    DatabaseExecutor.execute(viewModel, new DatabaseInsertTask(viewModel, 15, bucket5));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ArrayList mediaList = (ArrayList) value;
                    VideoDownloadFragment fragment = (VideoDownloadFragment) firstArg;
                    // The shared result list is shown while the popup hasn't been dismissed and
                    // hidden once it has; 0 and 8 are View.VISIBLE and View.GONE.
                    if (!fragment.popupDismissed) {
                        View view = VideoDownloadFragment.resultList;
                        if (view != null) {
                            view.setVisibility(0);
                        }
                    } else {
                        View view = VideoDownloadFragment.resultList;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    }
                    ArrayList mergedList = new ArrayList();
                    SharedPreferences prefs = fragment.getSettings().preferences;
                    String copiedText;
                    if (prefs != null) {
                        copiedText = prefs.getString("copiedTextSaved", "");
                    } else {
                        copiedText = null;
                    }
                    // Saved copied text is placed ahead of the media items with a suffix, for
                    // example abc becomes abc-Copied.
                    if (!Intrinsics.areEqual(copiedText, "")) {
                        mergedList.add(copiedText + "-Copied");
                    }
                    mergedList.addAll(mediaList);
                    // The adapter is only refreshed when there are at least two entries, so a
                    // single media item with no copied text leaves the earlier items showing.
                    if (mergedList.size() > 1) {
                        fragment.mediaAdapter.setItemsFiltered(mergedList);
                    }
                    PopupWindow popupWindow = fragment.popupWindow;
                    CharSequence text = (CharSequence) secondArg;
                    // Non-blank text with no popup yet posts ActionRunnable case 11 to thirdArg's
                    // view, so it runs later on that view's UI thread rather than inside this
                    // callback.
                    if (popupWindow == null && !text.equals("") && !StringsKt.isBlank(text)) {
                        ActionRunnable runnable = new ActionRunnable(fragment, 11);
                        ((View) thirdArg).post(runnable);
                    } else if (text.equals("") || StringsKt.isBlank(text)) {
                        PopupWindow existing = fragment.popupWindow;
                        if (existing != null) {
                            existing.dismiss();
                        }
                        fragment.popupWindow = null;
                        View view = VideoDownloadFragment.resultList;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Context context = (Activity) value;
                    // value must be a non-null Activity, because it supplies the resource strings
                    // that are compared below.
                    Intrinsics.checkNotNullParameter(context, "isLive");
                    String string = context.getString(2132017447);
                    String query = (String) firstArg;
                    // Each check is a case-sensitive substring test of firstArg against a resource
                    // string, and the first match picks the engine.
                    boolean matches = StringsKt.contains(query, string, false);
                    ObjectRef queryRef = (ObjectRef) secondArg;
                    SearchFragment fragment = (SearchFragment) thirdArg;
                    if (matches) {
                        // Only the search terms in queryRef.element are URL-encoded, so for
                        // example "cat videos" becomes cat%20videos.
                        String url = "https://www.google.com/search?q=" + Uri.encode((String) queryRef.element) + "&tbm=vid";
                        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
                        fragment.openInWebView(url);
                    } else if (StringsKt.contains(query, context.getString(2132017216), false)) {
                        String url = "https://www.bing.com/videos/search?q=" + Uri.encode((String) queryRef.element);
                        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
                        fragment.openInWebView(url);
                    } else if (StringsKt.contains(query, context.getString(2132017887), false)) {
                        String url = "https://search.yahoo.com/search?p=" + Uri.encode((String) queryRef.element);
                        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
                        fragment.openInWebView(url);
                    } else {
                        // With no match, the query falls back to the same Google video search as
                        // the first branch.
                        String url = "https://www.google.com/search?q=" + Uri.encode((String) queryRef.element) + "&tbm=vid";
                        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
                        fragment.openInWebView(url);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // value is the chosen menu option from 1 to 5; any other number does nothing,
                    // and a null value throws on unboxing.
                    int intValue = (Integer) value;
                    History history = (History) secondArg;
                    SearchFragment fragment = (SearchFragment) firstArg;
                    // Options 1 and 2 both open the saved host URL in the fragment's web view.
                    if (intValue == 1) {
                        fragment.openInWebView(history.getHostUrl());
                    } else if (intValue == 2) {
                        fragment.openInWebView(history.getHostUrl());
                    } else if (intValue == 3) {
                        AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                        String hostUrl = history.getHostUrl();
                        Intrinsics.checkNotNullParameter(hostUrl, "link");
                        // Shares the URL as plain text through the system chooser, with a resource
                        // string as the subject.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", activity.getString(2132017204));
                        intent.setFlags(402653184);
                        intent.putExtra("android.intent.extra.TEXT", hostUrl);
                        activity.startActivity(Intent.createChooser(intent, "Choose one"));
                    } else if (intValue == 4) {
                        Context context = fragment.requireContext();
                        String hostUrl = history.getHostUrl();
                        Intrinsics.checkNotNullParameter(hostUrl, "charSequence");
                        // Clipboard errors are swallowed and a missing clipboard service is
                        // skipped, so the toast below shows in either case.
                        try {
                            Object systemService = context.getSystemService("clipboard");
                            ClipboardManager manager;
                            if (systemService instanceof ClipboardManager) {
                                manager = (ClipboardManager) systemService;
                            } else {
                                manager = null;
                            }
                            ClipData data = ClipData.newPlainText("label", hostUrl);
                            if (manager != null) {
                                manager.setPrimaryClip(data);
                            }
                        } catch (Exception e) {
                        }
                        AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                        String s = fragment.getString(2132017288);
                        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                        Toast.makeText(activity, s, 0).show();
                    } else if (intValue == 5) {
                        // Marks the history as changed, then deletes the row for this URL through
                        // StatusRepository statement action 0.
                        fragment.historyModified = true;
                        DownloadViewModel viewModel = fragment.getViewModel();
                        String hostUrl = history.getHostUrl();
                        viewModel.getClass();
                        Intrinsics.checkNotNullParameter(hostUrl, "hostUrl");
                        StatusRepository repository = viewModel.repository;
                        repository.getClass();
                        DatabaseExecutor.execute(repository, new StringStatementAction(repository, hostUrl, 0));
                        MultiTypeAdapter adapter = fragment.recyclerAdapter;
                        ArrayList items = (ArrayList) adapter.items;
                        IntRef positionRef = (IntRef) thirdArg;
                        // positionRef.element is an int, so remove() drops the entry at that index
                        // rather than an equal object, and the adapter is told about the same
                        // position so that only that row is removed from the list view.
                        items.remove(positionRef.element);
                        int position = positionRef.element;
                        adapter.notifyItemRemoved(position);
                        Looper mainLooper = Looper.getMainLooper();
                        // DelayedTask case 5 runs on the main looper 500 ms after the removal.
                        new Handler(mainLooper).postDelayed(new DelayedTask(fragment, 5), 500L);
                        ArrayList remainingItems = (ArrayList) adapter.items;
                        // Removing the last entry also runs MissingVideoCleaner case 1 and calls
                        // onHistoryEmpty.
                        if (remainingItems.size() == 0) {
                            StatusRepository cleanupRepo = fragment.getViewModel().repository;
                            cleanupRepo.getClass();
                            DatabaseExecutor.execute(cleanupRepo, new MissingVideoCleaner(cleanupRepo, 1));
                            fragment.onHistoryEmpty();
                        }
                        // Three or fewer remaining entries reset seeMoreVisited to false and hide
                        // the text view in the binding's T field when a binding exists; going from
                        // 4 entries to 3, for example, triggers this.
                        if (remainingItems.size() <= 3) {
                            fragment.getPreferences().putBoolean("seeMoreVisited", false);
                            nl_2 adView = fragment.binding;
                            if (adView != null) {
                                ((AppCompatTextView) adView.T).setVisibility(8);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                // Only a true value asks for storage permission; DownloadConfirmCallback then
                // receives the fragment and the URL list taken from thirdArg.
                if ((Boolean) value) {
                    MainFragment fragment = (MainFragment) secondArg;
                    List urls = (List) thirdArg;
                    DownloadConfirmCallback callback = new DownloadConfirmCallback(fragment, urls);
                    AppUtils.requestStoragePermissions((Activity) firstArg, callback);
                }
                return Unit.INSTANCE;
            default:
                {
                    // A null value throws here on unboxing, before anything is launched.
                    boolean booleanValue = (Boolean) value;
                    VideoListFragment fragment = (VideoListFragment) firstArg;
                    androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                    CoroutineDispatcher dispatcher = Dispatchers.getMain();
                    File file = (File) secondArg;
                    ObjectRef ref = (ObjectRef) thirdArg;
                    // The save coroutine starts on the main thread in the fragment's lifecycle
                    // scope, so it is cancelled when that lifecycle is destroyed.
                    BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new SaveDownloadCoroutine(fragment, file, booleanValue, ref, null));
                    return Unit.INSTANCE;
                }
        }
    }
}
