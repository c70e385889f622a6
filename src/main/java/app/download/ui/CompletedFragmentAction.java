/*
 * Single Function1 callback that switches on a fixed kind code to one of fifteen branches, each
 * reading and changing fields of the completed-downloads fragment directly. Those fields include
 * selectedItems, allItems, currentBucket/currentFile, pendingBucket/pendingFile, adapter and
 * binding. Kind 1 handles an integer menu code on the current item, and kinds 0 and 2 act on
 * Boolean confirmations. Kinds 5 to 10 drive ordering, site filtering, grid layout and selection,
 * and the remaining kinds consume lists of batch-detail rows. Some branches create new instances
 * with kind 3 or 4 and register them on batch-detail LiveData, so those results arrive later, tied
 * to the fragment's view lifecycle.
 */
package app.download.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.action.ActionHandler;
import app.adapter2.VideoDetailsAdapter2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import databinding.HashTagDetailsBinding;
import app.dialogs.DialogUtils;
import app.ui.AppUtils;
import app.ui.PreferenceHelper;
import app.ui.UrlClassifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import app.tasks2.TaskRunnable;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.util.PathUtils;
import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;
import app.download.tasks.TaskLambda;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompletedFragmentAction implements Function1 {
    /**
     * Selects the switch branch in invoke. Values outside 0 to 13 take the default branch, which
     * behaves like kinds 3 and 4.
     */
    public final int kind;
    public final CompletedFragment fragment;

    public CompletedFragmentAction(CompletedFragment completedFragment, int i) {
        this.kind = i;
        this.fragment = completedFragment;
    }

    /**
     * The argument type depends on kind: Boolean for 0, 2, 5, 7, 8, 9 and 10, Integer for 1,
     * String for 6, and a List for 3, 4, 11, 12, 13 and the default. An argument of another type
     * fails at the cast. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object it) {
        File file;
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) it;
                CompletedFragment completedFragment = this.fragment;
                // On a true result the current multi-selection takes precedence: the stashed
                // single item is only handled when selectedItems is empty.
                if (bool.booleanValue()) {
                    if (!completedFragment.selectedItems.isEmpty()) {
                        completedFragment.deleteSelectedItems();
                    } else {
                        VideoDetailsBucket videoDetailsBucket = completedFragment.pendingBucket;
                        // pendingBucket and pendingFile are stored by the value-11 branch of kind
                        // 1 just before it sets showPinDialog, and both must be non-null here.
                        // They are not cleared on this path, only on a false result.
                        if (videoDetailsBucket != null && completedFragment.pendingFile != null) {
                            // Batch items are handled through their detail rows. The LiveData is
                            // observed with a kind-3 instance that calls saveToGallery for each
                            // row, and that observer stays registered for the view lifecycle.
                            if (Intrinsics.areEqual(videoDetailsBucket.getBatch(), Boolean.TRUE)) {
                                VideoDetailsBucket videoDetailsBucket2 = completedFragment.pendingBucket;
                                Integer batchId = videoDetailsBucket2 != null ? videoDetailsBucket2.getBatchId() : null;
                                if (batchId != null) {
                                    DownloadViewModel viewModel = completedFragment.getViewModel();
                                    VideoDetailsBucket videoDetailsBucket3 = completedFragment.pendingBucket;
                                    Integer batchIdToLoad = videoDetailsBucket3 != null ? videoDetailsBucket3.getBatchId() : null;
                                    Intrinsics.checkNotNull(batchIdToLoad);
                                    LiveData liveData = viewModel.getBatchDetails(batchIdToLoad);
                                    LifecycleOwner owner = completedFragment.getViewLifecycleOwner();
                                    CompletedFragmentAction completedFragmentAction = new CompletedFragmentAction(completedFragment, 3);
                                    liveData.observe(owner, new FunctionObserver(4, completedFragmentAction));
                                }
                            } else {
                                completedFragment.playBucket(completedFragment.pendingBucket, completedFragment.pendingFile);
                            }
                        }
                    }
                } else {
                    // A false result drops the stashed item, so a later true result cannot act on
                    // it.
                    completedFragment.pendingBucket = null;
                    completedFragment.pendingFile = null;
                }
                return Unit.INSTANCE;
            case 1:
                Integer num = (Integer) it;
                CompletedFragment completedFragment2 = this.fragment;
                // Each code picks one action on currentBucket/currentFile. A null code, or one
                // that matches none of the tests, falls through to the audio-conversion branch at
                // the end.
                if (num != null && num.intValue() == 6) {
                    VideoDetailsBucket videoDetailsBucket4 = completedFragment2.currentBucket;
                    if (videoDetailsBucket4 != null ? Intrinsics.areEqual(videoDetailsBucket4.getBatch(), Boolean.TRUE) : false) {
                        // Batch items go to a coroutine in the fragment's lifecycleScope, so it is
                        // cancelled when that lifecycle is destroyed. Single items share
                        // currentFile directly, and nothing happens when it is null.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(completedFragment2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CompletedBatchCoroutine(completedFragment2, null));
                    } else if (completedFragment2.currentFile != null) {
                        AppUtils.shareFile(completedFragment2.requireContext(), completedFragment2.currentFile);
                    }
                } else if (num != null && num.intValue() == 8) {
                    // Rename needs a file. A missing video name is replaced by an empty string, so
                    // the dialog always gets non-null text.
                    if (completedFragment2.currentFile != null) {
                        AppCompatActivity activity = (AppCompatActivity) completedFragment2.requireActivity();
                        VideoDetailsBucket videoDetailsBucket5 = completedFragment2.currentBucket;
                        String videoName = videoDetailsBucket5 != null ? videoDetailsBucket5.getVideoName() : null;
                        if (videoName == null) {
                            videoName = "";
                        }
                        File file2 = completedFragment2.currentFile;
                        Intrinsics.checkNotNull(file2);
                        DialogUtils.showRenameDialog(activity, videoName, file2, new PopupShowCallback(0, completedFragment2));
                    }
                } else if (num != null && num.intValue() == 9) {
                    AppCompatActivity activity2 = (AppCompatActivity) completedFragment2.requireActivity();
                    VideoDetailsBucket videoDetailsBucket6 = completedFragment2.currentBucket;
                    String videoPath = videoDetailsBucket6 != null ? videoDetailsBucket6.getVideoPath() : null;
                    if (videoPath == null) {
                        videoPath = "";
                    }
                    // The info dialog opens even without a current bucket, showing an empty path.
                    DialogUtils.showFileInfoDialog(activity2, videoPath, new BooleanCallback(0));
                } else if (num != null && num.intValue() == 7) {
                    AppCompatActivity activity3 = (AppCompatActivity) completedFragment2.requireActivity();
                    VideoDetailsBucket videoDetailsBucket7 = completedFragment2.currentBucket;
                    String videoName2 = videoDetailsBucket7 != null ? videoDetailsBucket7.getVideoName() : null;
                    if (videoName2 == null) {
                        videoName2 = "";
                    }
                    VideoDetailsBucket videoDetailsBucket8 = completedFragment2.currentBucket;
                    String videoPath2 = videoDetailsBucket8 != null ? videoDetailsBucket8.getVideoPath() : null;
                    // Both name and path fall back to empty strings, and ActionHandler with code 1
                    // receives the dialog's outcome.
                    DialogUtils.showDeleteDialog(activity3, videoName2, videoPath2 != null ? videoPath2 : "", new ActionHandler(completedFragment2, 1));
                } else if (num != null && num.intValue() == 10) {
                    int i = completedFragment2.pendingPosition;
                    VideoDetailsBucket videoDetailsBucket9 = completedFragment2.currentBucket;
                    File file3 = completedFragment2.currentFile;
                    // pendingPosition is not set here; it is passed as it stands, together with
                    // the current item.
                    completedFragment2.onItemDownloaded(i, videoDetailsBucket9, file3);
                } else if (num != null && num.intValue() == 11) {
                    SharedPreferences sharedPreferences = completedFragment2.getPrefs().sharedPreferences;
                    // The stored pin decides the path. A missing or empty dbPin (default empty
                    // string) stashes the current item and sets showPinDialog, leaving kind 0 to
                    // finish later. A non-empty pin, or no SharedPreferences at all (string stays
                    // null, so noPin is false), plays or saves the item at once.
                    String string = sharedPreferences != null ? sharedPreferences.getString("dbPin", "") : null;
                    boolean noPin = string != null && string.length() == 0;
                    if (noPin) {
                        completedFragment2.pendingBucket = completedFragment2.currentBucket;
                        completedFragment2.pendingFile = completedFragment2.currentFile;
                        completedFragment2.getViewModel().showPinDialog.setValue(Boolean.TRUE);
                    } else {
                        VideoDetailsBucket videoDetailsBucket10 = completedFragment2.currentBucket;
                        // Batch items are loaded as detail rows and observed with a kind-4
                        // instance that saves each row. A batch with no id does nothing.
                        if (videoDetailsBucket10 != null ? Intrinsics.areEqual(videoDetailsBucket10.getBatch(), Boolean.TRUE) : false) {
                            VideoDetailsBucket videoDetailsBucket11 = completedFragment2.currentBucket;
                            Integer batchId2 = videoDetailsBucket11 != null ? videoDetailsBucket11.getBatchId() : null;
                            if (batchId2 != null) {
                                DownloadViewModel viewModel2 = completedFragment2.getViewModel();
                                VideoDetailsBucket videoDetailsBucket12 = completedFragment2.currentBucket;
                                Integer batchId3 = videoDetailsBucket12 != null ? videoDetailsBucket12.getBatchId() : null;
                                Intrinsics.checkNotNull(batchId3);
                                LiveData liveData2 = viewModel2.getBatchDetails(batchId3);
                                LifecycleOwner owner2 = completedFragment2.getViewLifecycleOwner();
                                CompletedFragmentAction completedFragmentAction2 = new CompletedFragmentAction(completedFragment2, 4);
                                liveData2.observe(owner2, new FunctionObserver(4, completedFragmentAction2));
                            }
                        } else {
                            completedFragment2.playBucket(completedFragment2.currentBucket, completedFragment2.currentFile);
                        }
                    }
                } else if (num != null && num.intValue() == 4) {
                    // getActivity() is null when the fragment has no activity, and the copy is
                    // then skipped entirely.
                    Context context = completedFragment2.getActivity();
                    if (context != null) {
                        VideoDetailsBucket videoDetailsBucket13 = completedFragment2.currentBucket;
                        String browserUrl = videoDetailsBucket13 != null ? videoDetailsBucket13.getBrowserUrl() : null;
                        if (browserUrl == null) {
                            browserUrl = "";
                        }
                        ClipboardManager clipboardManager = null;
                        // Clipboard errors are swallowed. The confirmation toast below is shown
                        // whether or not the clip was set.
                        try {
                            Object systemService = context.getSystemService("clipboard");
                            if (systemService instanceof ClipboardManager) {
                                clipboardManager = (ClipboardManager) systemService;
                            }
                            ClipData newPlainText = ClipData.newPlainText("label", browserUrl);
                            if (clipboardManager != null) {
                                clipboardManager.setPrimaryClip(newPlainText);
                            }
                        } catch (Exception e) {
                        }
                        String copiedMessage = completedFragment2.getString(2132017288);
                        Intrinsics.checkNotNullExpressionValue(copiedMessage, "getString(...)");
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, copiedMessage, 0).show();
                    }
                } else if (num != null && num.intValue() == 20) {
                    VideoDetailsBucket videoDetailsBucket14 = completedFragment2.currentBucket;
                    String browserUrl2;
                    // urlLength is null when there is no current bucket or no URL, and
                    // checkNotNull then throws. An empty URL does nothing.
                    Integer urlLength = (videoDetailsBucket14 == null || (browserUrl2 = videoDetailsBucket14.getBrowserUrl()) == null) ? null : Integer.valueOf(browserUrl2.length());
                    Intrinsics.checkNotNull(urlLength);
                    if (urlLength.intValue() > 0) {
                        DownloadViewModel viewModel3 = completedFragment2.getViewModel();
                        VideoDetailsBucket videoDetailsBucket15 = completedFragment2.currentBucket;
                        // browserUrl is set synchronously before openBrowser is posted. An
                        // observer reacting to openBrowser on the main thread therefore already
                        // sees the new URL.
                        viewModel3.browserUrl.setValue(videoDetailsBucket15 != null ? videoDetailsBucket15.getBrowserUrl() : null);
                        completedFragment2.getViewModel().openBrowser.postValue(Boolean.TRUE);
                    }
                } else {
                    // Audio extraction. The output name is the video name without its last
                    // extension, joined with the _Audio.mp3 suffix through PathUtils.concat. For
                    // example "clip.v2.mp4" is cut to "clip.v2", while a name with no dot stays
                    // whole. mutableRef is a Ref so TaskLambda can carry the same name holder into
                    // the convert dialog.
                    Ref.ObjectRef mutableRef = new Ref.ObjectRef();
                    VideoDetailsBucket videoDetailsBucket16 = completedFragment2.currentBucket;
                    mutableRef.element = videoDetailsBucket16 != null ? videoDetailsBucket16.getVideoName() : null;
                    VideoDetailsBucket videoDetailsBucket17 = completedFragment2.currentBucket;
                    String trimmedName = null;
                    if (videoDetailsBucket17 != null) {
                        String videoName3 = videoDetailsBucket17.getVideoName();
                        if (videoName3 != null) {
                            trimmedName = StringsKt.substringBeforeLast(videoName3, ".", videoName3);
                        }
                    }
                    mutableRef.element = trimmedName;
                    mutableRef.element = PathUtils.concat(new StringBuilder(), (String) mutableRef.element, "_Audio.mp3");
                    // On API levels above 29 the default folder is a fixed subfolder of the public
                    // Downloads directory. On 29 and below it is a folder of the same name at the
                    // external storage root. A non-empty downloadLocation preference replaces
                    // either default.
                    if (Build.VERSION.SDK_INT > 29) {
                        SharedPreferences sharedPreferences2 = completedFragment2.getPrefs().sharedPreferences;
                        String string2 = sharedPreferences2 != null ? sharedPreferences2.getString("downloadLocation", "") : null;
                        if (string2 == null) {
                            string2 = "";
                        }
                        if (string2.length() <= 0 || string2.equals("")) {
                            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                            file = new File(externalStoragePublicDirectory, "All Video Downloader");
                        } else {
                            file = new File(string2);
                        }
                        // Creates the folder and any missing parents before the output file is
                        // resolved inside it.
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    } else {
                        SharedPreferences sharedPreferences3 = completedFragment2.getPrefs().sharedPreferences;
                        String string3 = sharedPreferences3 != null ? sharedPreferences3.getString("downloadLocation", "") : null;
                        if (string3 == null) {
                            string3 = "";
                        }
                        if (string3.length() <= 0 || string3.equals("")) {
                            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "All Video Downloader");
                        } else {
                            file = new File(string3);
                        }
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    }
                    Object element = mutableRef.element;
                    Intrinsics.checkNotNullExpressionValue(element, "element");
                    String fileName = (String) element;
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    File audioFile = AppUtils.resolveFile(fileName, absolutePath);
                    // Conversion is offered only when the target file does not exist yet.
                    // Otherwise a toast is shown and the existing file is left as it is.
                    if (!audioFile.exists()) {
                        DialogUtils.showConvertDialog(completedFragment2.requireActivity(), new TaskLambda(completedFragment2, audioFile, mutableRef));
                    } else {
                        AppCompatActivity activity4 = (AppCompatActivity) completedFragment2.requireActivity();
                        String existsMessage = completedFragment2.getString(2132017213);
                        Intrinsics.checkNotNullExpressionValue(existsMessage, "getString(...)");
                        AppUtils.showToast(activity4, existsMessage);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // On a confirmed deletion the selection is copied first, then cleared and the bar
                // hidden before the background job starts.
                if (((Boolean) it).booleanValue()) {
                    CompletedFragment completedFragment3 = this.fragment;
                    completedFragment3.hideSelectionBar();
                    ArrayList arrayList = completedFragment3.selectedItems;
                    ArrayList selectedCopy = (ArrayList) CollectionsKt.toMutableList(arrayList);
                    arrayList.clear();
                    // The item count is read before anything is deleted and is passed to the job
                    // along with two copies of the selection.
                    int size = completedFragment3.allItems.size();
                    ArrayList arrayList3 = new ArrayList<>(selectedCopy);
                    if (!arrayList3.isEmpty()) {
                        // The progress overlay and animation appear only for more than one item,
                        // so a single delete runs without them. An empty selection launches
                        // nothing.
                        if (arrayList3.size() > 1) {
                            HashTagDetailsBinding binding = completedFragment3.binding;
                            if (binding != null) {
                                ((ConstraintLayout) binding.progressOverlay).setVisibility(0);
                            }
                            HashTagDetailsBinding binding2 = completedFragment3.binding;
                            if (binding2 != null) {
                                ((LottieAnimationView) binding2.progressAnimation).playAnimation();
                            }
                        }
                        // Runs on the IO dispatcher inside the fragment's lifecycleScope. File
                        // work stays off the main thread and is cancelled if that lifecycle is
                        // destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(completedFragment3), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteVideosJob(selectedCopy, arrayList3, size, completedFragment3, null));
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // Fed by the batch-details LiveData registered in kind 0. A null list is ignored;
                // otherwise each row is saved with its name, path, id and a File built from the
                // path.
                List list = (List) it;
                CompletedFragment completedFragment4 = this.fragment;
                if (list != null) {
                    Iterator it3 = list.iterator();
                    while (it3.hasNext()) {
                        BatchDetailsBucket batchDetailsBucket = (BatchDetailsBucket) it3.next();
                        String videoName4 = batchDetailsBucket.getVideoName();
                        String videoPath3 = batchDetailsBucket.getVideoPath();
                        Integer id = batchDetailsBucket.getId();
                        completedFragment4.saveToGallery(videoName4, videoPath3, id, new File(batchDetailsBucket.getVideoPath()), batchDetailsBucket.getId());
                    }
                }
                return Unit.INSTANCE;
            case 4:
                // Same as kind 3, but registered from the value-11 branch of kind 1.
                List list2 = (List) it;
                CompletedFragment completedFragment5 = this.fragment;
                if (list2 != null) {
                    Iterator it4 = list2.iterator();
                    while (it4.hasNext()) {
                        BatchDetailsBucket batchDetailsBucket2 = (BatchDetailsBucket) it4.next();
                        String videoName5 = batchDetailsBucket2.getVideoName();
                        String videoPath4 = batchDetailsBucket2.getVideoPath();
                        Integer id2 = batchDetailsBucket2.getId();
                        completedFragment5.saveToGallery(videoName5, videoPath4, id2, new File(batchDetailsBucket2.getVideoPath()), batchDetailsBucket2.getId());
                    }
                }
                return Unit.INSTANCE;
            case 5:
                // The argument chooses the order: true shows allItems reversed, false in stored
                // order. With "All" as the saved site filter, the adapter and
                // UrlClassifier.history get that ordering. Any other saved value, including the
                // empty default or null, goes through filterByHost instead.
                Boolean bool2 = (Boolean) it;
                CompletedFragment completedFragment6 = this.fragment;
                SharedPreferences sharedPreferences4 = completedFragment6.getPrefs().sharedPreferences;
                String string4 = sharedPreferences4 != null ? sharedPreferences4.getString("sorting_site", "") : null;
                boolean booleanValue = bool2.booleanValue();
                ArrayList arrayList4 = completedFragment6.allItems;
                VideoDetailsAdapter2 videoDetailsAdapter2 = completedFragment6.adapter;
                if (booleanValue) {
                    // Lists of zero or one item are left alone: neither the adapter nor
                    // filterByHost is called.
                    if (arrayList4.size() > 1) {
                        if (Intrinsics.areEqual(string4, "All")) {
                            videoDetailsAdapter2.setItems(CollectionsKt.reversed(arrayList4), completedFragment6, completedFragment6.isGridView);
                            // UrlClassifier.history is static shared state. It receives its own
                            // reversed list, separate from the one given to the adapter.
                            UrlClassifier.history = CollectionsKt.reversed(arrayList4);
                        } else {
                            completedFragment6.filterByHost(string4);
                        }
                    }
                } else if (arrayList4.size() > 1) {
                    if (Intrinsics.areEqual(string4, "All")) {
                        videoDetailsAdapter2.setItems(arrayList4, completedFragment6, completedFragment6.isGridView);
                        UrlClassifier.history = arrayList4;
                    } else {
                        completedFragment6.filterByHost(string4);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                // The selection is cleared first because the set of shown items changes. "All" is
                // saved and shows every item, reversed when ASC_Sorting is true. Any other value
                // is saved and passed to filterByHost.
                String str2 = (String) it;
                CompletedFragment completedFragment7 = this.fragment;
                completedFragment7.selectedItems.clear();
                if (Intrinsics.areEqual(str2, "All")) {
                    completedFragment7.getPrefs().putString2("sorting_site", "All");
                    PreferenceHelper prefs = completedFragment7.getPrefs();
                    ArrayList arrayList5 = completedFragment7.allItems;
                    VideoDetailsAdapter2 videoDetailsAdapter22 = completedFragment7.adapter;
                    SharedPreferences sharedPreferences5 = prefs.sharedPreferences;
                    if (sharedPreferences5 != null && sharedPreferences5.getBoolean("ASC_Sorting", false)) {
                        videoDetailsAdapter22.setItems(CollectionsKt.reversed(arrayList5), completedFragment7, completedFragment7.isGridView);
                        UrlClassifier.history = CollectionsKt.reversed(arrayList5);
                    } else {
                        videoDetailsAdapter22.setItems(arrayList5, completedFragment7, completedFragment7.isGridView);
                        UrlClassifier.history = arrayList5;
                    }
                    // An empty list shows the empty state. Otherwise showDelete is stored, the
                    // header is hidden (8 is View.GONE) and hasItems is set to true.
                    if (arrayList5.isEmpty()) {
                        completedFragment7.showEmptyState();
                    } else {
                        completedFragment7.getPrefs().putBoolean2("showDelete", true);
                        HashTagDetailsBinding binding3 = completedFragment7.binding;
                        if (binding3 != null) {
                            ((RelativeLayout) binding3.headerView).setVisibility(8);
                        }
                        completedFragment7.getViewModel().hasItems.setValue(Boolean.TRUE);
                    }
                } else {
                    completedFragment7.getPrefs().putString2("sorting_site", str2);
                    completedFragment7.filterByHost(str2);
                }
                return Unit.INSTANCE;
            case 7:
                Boolean bool3 = (Boolean) it;
                // Grid toggle: true gives 2 columns and compact items, false gives 1 column.
                // notifyDataSetChanged rebinds every row so the new isCompact flag takes effect.
                int i2 = bool3.booleanValue() ? 2 : 1;
                CompletedFragment completedFragment8 = this.fragment;
                completedFragment8.spanCount = i2;
                completedFragment8.isGridView = bool3;
                completedFragment8.setupRecycler(completedFragment8.spanCount);
                VideoDetailsAdapter2 videoDetailsAdapter23 = completedFragment8.adapter;
                videoDetailsAdapter23.isCompact = bool3.booleanValue();
                videoDetailsAdapter23.notifyDataSetChanged();
                return Unit.INSTANCE;
            case 8:
                Boolean bool4 = (Boolean) it;
                boolean booleanValue2 = bool4.booleanValue();
                CompletedFragment completedFragment9 = this.fragment;
                // A false flag also hides the selection bar. The adapter is deselected in both
                // cases. The TaskRunnable carrying the flag is posted to the main looper 10 ms
                // later, so it runs after this call has returned.
                if (!booleanValue2) {
                    completedFragment9.hideSelectionBar();
                }
                completedFragment9.adapter.selectAll(false);
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(completedFragment9, 2, bool4), 10L);
                return Unit.INSTANCE;
            case 9:
                // Select-all toggle. The selection is emptied first, and items are only added back
                // when selection is requested.
                Boolean bool5 = (Boolean) it;
                CompletedFragment completedFragment10 = this.fragment;
                completedFragment10.selectedItems.clear();
                boolean booleanValue3 = bool5.booleanValue();
                ArrayList arrayList6 = completedFragment10.selectedItems;
                if (booleanValue3) {
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE. While the bar is shown, the
                    // list gets 170 px of bottom padding.
                    HashTagDetailsBinding binding4 = completedFragment10.binding;
                    if (binding4 != null) {
                        ((LinearLayout) binding4.selectionBar).setVisibility(0);
                    }
                    HashTagDetailsBinding binding5 = completedFragment10.binding;
                    if (binding5 != null) {
                        ((LinearLayout) binding5.primaryAction).setVisibility(0);
                    }
                    HashTagDetailsBinding binding6 = completedFragment10.binding;
                    if (binding6 != null) {
                        ((LinearLayout) binding6.secondaryAction).setVisibility(8);
                    }
                    HashTagDetailsBinding binding7 = completedFragment10.binding;
                    if (binding7 != null) {
                        ((RecyclerView) binding7.contentView).setPadding(0, 0, 0, 170);
                    }
                    SharedPreferences sharedPreferences6 = completedFragment10.getPrefs().sharedPreferences;
                    String string5 = sharedPreferences6 != null ? sharedPreferences6.getString("sorting_site", "") : null;
                    // Items are added only when the saved site filter is not exactly "All". The
                    // comparison is case-sensitive, and a null value counts as different. With
                    // "All", the selection stays empty and selectedCount is not updated here.
                    if (!StringsKt.equals(string5, "All", false)) {
                        ArrayList arrayList7 = completedFragment10.allItems;
                        arrayList6.addAll(arrayList7);
                        completedFragment10.getViewModel().selectedCount.setValue(Integer.valueOf(arrayList6.size()));
                        if (!arrayList6.isEmpty()) {
                            Iterator it5 = arrayList6.iterator();
                            while (it5.hasNext()) {
                                VideoDetailsBucket videoDetailsBucket19 = (VideoDetailsBucket) it5.next();
                                // If any selected item's host equals the compared literal
                                // (case-sensitive), the primary action is hidden and the secondary
                                // one shown. One match is enough.
                                if (StringsKt.equals(videoDetailsBucket19.getHostName(), "whatsapp", false)) {
                                    HashTagDetailsBinding binding8 = completedFragment10.binding;
                                    LinearLayout linearLayout4 = binding8 != null ? (LinearLayout) binding8.primaryAction : null;
                                    if (linearLayout4 != null) {
                                        linearLayout4.setVisibility(8);
                                    }
                                    HashTagDetailsBinding binding9 = completedFragment10.binding;
                                    LinearLayout linearLayout5 = binding9 != null ? (LinearLayout) binding9.secondaryAction : null;
                                    if (linearLayout5 != null) {
                                        linearLayout5.setVisibility(0);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Deselect path. The count published is 0 because the list was cleared above.
                    completedFragment10.hideSelectionBar();
                    completedFragment10.getViewModel().selectedCount.setValue(Integer.valueOf(arrayList6.size()));
                }
                // The adapter's visual selection follows the flag in both branches.
                completedFragment10.adapter.selectAll(bool5);
                return Unit.INSTANCE;
            case 10:
                Boolean bool6 = (Boolean) it;
                CompletedFragment completedFragment11 = this.fragment;
                // Clears the selection, applies the flag to the adapter and hides the bar. A null
                // flag throws at checkNotNull.
                completedFragment11.selectedItems.clear();
                Intrinsics.checkNotNull(bool6);
                completedFragment11.adapter.selectAll(bool6.booleanValue());
                completedFragment11.hideSelectionBar();
                return Unit.INSTANCE;
            case 11:
                List list3 = (List) it;
                // Launches one independent IO job per row, each in the fragment's lifecycleScope,
                // and the jobs may finish in any order. A null list launches nothing.
                if (list3 != null) {
                    Iterator it6 = list3.iterator();
                    while (it6.hasNext()) {
                        BatchDetailsBucket batchDetailsBucket3 = (BatchDetailsBucket) it6.next();
                        CompletedFragment completedFragment12 = this.fragment;
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(completedFragment12), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteBatchFileJob(batchDetailsBucket3, completedFragment12, null));
                    }
                }
                return Unit.INSTANCE;
            case 12:
                List list4 = (List) it;
                AppCompatActivity activity5 = (AppCompatActivity) this.fragment.requireActivity();
                // A null list throws here instead of reaching shareFiles.
                Intrinsics.checkNotNull(list4);
                AppUtils.shareFiles(activity5, list4);
                return Unit.INSTANCE;
            case 13:
                List list5 = (List) it;
                // Same pattern as kind 11, but launches DeleteBatchFilesJob for each row.
                if (list5 != null) {
                    Iterator it7 = list5.iterator();
                    while (it7.hasNext()) {
                        BatchDetailsBucket batchDetailsBucket4 = (BatchDetailsBucket) it7.next();
                        CompletedFragment completedFragment13 = this.fragment;
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(completedFragment13), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteBatchFilesJob(batchDetailsBucket4, completedFragment13, null));
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any other kind value behaves like kinds 3 and 4: each row is saved with
                // saveToGallery.
                List list6 = (List) it;
                CompletedFragment completedFragment14 = this.fragment;
                if (list6 != null) {
                    Iterator it8 = list6.iterator();
                    while (it8.hasNext()) {
                        BatchDetailsBucket batchDetailsBucket5 = (BatchDetailsBucket) it8.next();
                        String videoName6 = batchDetailsBucket5.getVideoName();
                        String videoPath5 = batchDetailsBucket5.getVideoPath();
                        Integer id3 = batchDetailsBucket5.getId();
                        completedFragment14.saveToGallery(videoName6, videoPath5, id3, new File(batchDetailsBucket5.getVideoPath()), batchDetailsBucket5.getId());
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
