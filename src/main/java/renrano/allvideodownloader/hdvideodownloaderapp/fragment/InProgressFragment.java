/*
 * Lists in-progress downloads in a one-column RecyclerView and lets the user pause, resume, cancel
 * and start them. onViewCreated connects LiveData from DownloadViewModel to InProgressCallback
 * observers and sets a click listener on the card view. The active okdownload tasks arrive as a
 * list over EventBus and are kept in downloadItems. The pause, resume and cancel methods walk that
 * list, cancel or re-enqueue matching MP4 tasks, and launch IO coroutines for the related
 * bookkeeping. startBucketDownload chooses a save folder from the "downloadLocation" preference
 * and passes the job to AdvanceDownloaderService in an Intent. EventBus is registered only between
 * onStart and onStop, so the @Subscribe handlers fire only while the fragment is started.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.fragment;

import app.player.controls.ActionClickListener;
import app.player.controls.DispatchTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.di.factory.ServiceFactoryLambda;

import app.dao.DatabaseInsertTask;
import app.dao.StatusRepository;

import app.ui.PreferenceHelper;

import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;
import app.download.tasks.LiveDataSetter;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import com.liulishuo.okdownload.StatusUtil;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.InProgressAdapter;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.internal.ads.Bc;
import com.google.android.material.snackbar.Snackbar.SnackbarLayout;

import com.google.android.material.snackbar.Snackbar;

import app.ui.action.ActionHandler;

import app.callbacks3.ClickHandler;

import app.tasks.BackgroundTaskRunnable;

import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.SaveVideoDataAfterCompletion;
import renrano.allvideodownloader.hdvideodownloaderapp.model.ShowSnackBarAfterCompletion;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDownloadItemRemove;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDownloadItems;
import renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService;

import app.scan.DispatchLambda;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.DownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.download2.DownloadDao;
import app.download2.BucketQueryCallable;


import org.greenrobot.eventbus.ThreadMode;

import app.download.ui.InProgressUpdateTask;
import app.download.ui.InProgressClearTask;
import app.download.ui.EnableTaskNameJob;
import app.download.ui.DisableTaskNameJob;
import app.download.ui.InProgressCallback;
import app.download.ui.DownloadCleanupTask;
import download.RefreshRunnable;
import download.RemoveDownloadTask;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import sequences.ProviderFunction;

import kotlin.LazyKt;

import app.threading.DatabaseExecutor;

import androidx.core.content.ContextCompat;

import logging.ErrorLogger;


public final class InProgressFragment extends Fragment {

  /**
   * Rows addressed by adapter position: updateSelection indexes this list with the position it is
   * given and casts each entry to InProgressDownloadBucket. Its size is also the total used to
   * detect select-all.
   */
  public ArrayList inProgressBuckets;
  /**
   * Built in the constructor with empty selectedPositions and buckets lists, so buckets.size() can
   * be read safely before any data arrives.
   */
  public final InProgressAdapter adapter;
  /**
   * Replaced in full by receiveAllDownList. Every pause, resume and cancel method finds its tasks
   * by walking this list.
   */
  public final ArrayList<VideoDownloadItems> downloadItems;
  /**
   * Cleared by restartMatchingDownloads and resumeStoppedMp4Downloads before they re-enqueue
   * tasks.
   */
  public boolean isRetrying;
  public boolean isBatchShowing;
  /** Set once the mobile data notice has been shown, so rows bound later skip it. */
  public boolean mobileDataDialogShown;
  /** Set once the network choice dialog has been shown from a row's resume button. */
  public boolean networkDialogShown;
  /**
   * Each select adds the row's video name and each deselect removes one matching copy. The size is
   * compared with inProgressBuckets.size() to decide whether every row is selected.
   */
  public final ArrayList<String> selectedVideoNames;
  public long lastUpdateTime;

  public static boolean isFragmentVisible = false;

  /**
   * Typed as Object, so getViewModel casts it back to Lazy. LazyThreadSafetyMode.NONE does no
   * locking, so the first access must not race between threads.
   */
  public final Object viewModelLazy;

  /**
   * The filename of the last completion event handled, used by showSnackBarAfterCompletion to
   * ignore a repeat of the same file.
   */
  public String lastSnackBarFilename;
  public final int refreshDelayMs = 500;

  public String pendingFilename;
  /**
   * onPause clears everything posted through this handler. Runnables posted on other Handler
   * instances in this class are not affected.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * The first call builds PreferenceHelper through preferencesLazy, and later calls reuse it.
   * checkNotNullExpressionValue throws if the provider returned null.
   */
  public final PreferenceHelper getPreferences() {
    Object value = this.preferencesLazy.getValue();
    Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
    return (PreferenceHelper) value;
  }

  public Bc binding;

  /**
   * LazyKt.lazy with no mode is synchronized, so getPreferences can be called from any thread.
   */
  public final Lazy preferencesLazy = LazyKt.lazy(new ProviderFunction(12, this));

  /**
   * The adapter's lists and the fragment's own lists start empty, never null, so the size checks
   * and loops elsewhere need no null guards.
   */
  public InProgressFragment() {
    InProgressAdapter inProgressAdapter = new InProgressAdapter();
    inProgressAdapter.selectedPositions = new ArrayList();
    inProgressAdapter.buckets = new ArrayList();
    this.adapter = inProgressAdapter;
    this.downloadItems = new ArrayList();
    this.selectedVideoNames = new ArrayList();
    this.inProgressBuckets = new ArrayList();
    this.lastSnackBarFilename = "";
    this.pendingFilename = "";
    this.viewModelLazy = LazyKt.lazy(
        LazyThreadSafetyMode.NONE,
        new ServiceFactoryLambda(this, 25, new DispatchLambda(17, this)));
  }

  /**
   * Inflates the layout and looks up four required children in order. missingId always holds the
   * ID of the lookup in progress, so the first absent view is the one named in the exception. The
   * image view is checked for presence but not kept.
   */
  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    View inflate = layoutInflater.inflate(2131558550, viewGroup, false);
    int missingId = 2131362024;
    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, 2131362024);
    if (cardView != null) {
      missingId = 2131362184;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362184);
      if (recyclerView != null) {
        missingId = 2131362437;
        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362437)) != null) {
          missingId = 2131362958;
          RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362958);
          if (relativeLayout != null) {
            this.binding =
                new Bc((ConstraintLayout) inflate, cardView, recyclerView, relativeLayout, 13);
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            return constraintLayout;
          }
        }
      }
    }
    // Reached only when one of the four lookups returned null, and missingId still names that
    // view.
    throw new NullPointerException(
        "Missing required view with ID: "
            .concat(inflate.getResources().getResourceName(missingId)));
  }

  @Override
  public final void onPause() {
    // A null token removes every pending callback and message posted to mainHandler.
    mainHandler.removeCallbacksAndMessages(null);
    super.onPause();
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Registration lets the @Subscribe methods receive events. onStop unregisters, so the two must stay
    // paired.
    EventBus.getDefault().register(this);
  }

  @Override
  public final void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Sets up the list first, then sets the empty-state visibility, then attaches the observers.
   * Because every observer uses getViewLifecycleOwner, the observers are dropped when the view is
   * destroyed and a recreated view gets a fresh set instead of duplicates.
   */
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    RecyclerView recyclerView;
    Bc bc2 = this.binding;
    if (bc2 != null) {
      recyclerView = (RecyclerView) bc2.I;
    } else {
      recyclerView = null;
    }
    if (recyclerView != null) {
      recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
    }
    InProgressAdapter inProgressAdapter = this.adapter;
    if (recyclerView != null) {
      recyclerView.setAdapter(inProgressAdapter);
    }
    // The RelativeLayout is VISIBLE (0) when the adapter has no buckets and GONE (8) otherwise.
    // receiveAllDownList repeats the same check.
    if (inProgressAdapter.buckets.size() == 0) {
      Bc bc3 = this.binding;
      if (bc3 != null) {
        ((RelativeLayout) bc3.J).setVisibility(0);
      }
    } else {
      Bc bc4 = this.binding;
      if (bc4 != null) {
        ((RelativeLayout) bc4.J).setVisibility(8);
      }
    }
    DownloadViewModel viewModel = getViewModel();
    LifecycleOwner owner = getViewLifecycleOwner();
    viewModel.getClass();
    StatusRepository statusRepository = viewModel.statusRepository;
    DownloadDao downloadDao = statusRepository.database;

    // Picks the DownloadBucket row with the highest id. The invalidation tracker reruns
    // BucketQueryCallable whenever the DownloadBucket table changes, and LiveDataSetter passes
    // each result into the view model.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadBucket ORDER BY id DESC LIMIT 1", 0);
    RoomDatabase roomDatabase = downloadDao.database;
    BucketQueryCallable bucketQuery = new BucketQueryCallable(downloadDao, query, 5);

    LiveData liveData =
        roomDatabase.getInvalidationTracker().createLiveData(new String[] {"DownloadBucket"}, bucketQuery);
    LiveDataSetter setter = new LiveDataSetter(viewModel, 1);

    liveData.observe(owner, new FunctionObserver(0, setter));

    DownloadViewModel viewModel2 = getViewModel();
    LifecycleOwner owner2 = getViewLifecycleOwner();
    viewModel2.getClass();
    DatabaseInsertTask viewModelTask = new DatabaseInsertTask(owner2, 12, viewModel2);
    StatusRepository statusRepository2 = viewModel2.statusRepository;
    statusRepository2.getClass();
    DatabaseInsertTask insertTask = new DatabaseInsertTask(statusRepository2, 7, viewModelTask);
    DatabaseExecutor.execute(statusRepository2, insertTask);
    // The next six observers share one pattern: a LiveData from the view model, the view lifecycle
    // owner, and an InProgressCallback wrapped in FunctionObserver. Only the integer passed to
    // InProgressCallback differs between them.
    LiveData downloadsLive = getViewModel().downloadsLive;
    LifecycleOwner owner3 = getViewLifecycleOwner();
    InProgressCallback callback = new InProgressCallback(this, 5);
    FunctionObserver observerWrapper = new FunctionObserver(9, callback);
    downloadsLive.observe(owner3, observerWrapper);
    LiveData selectedLive = getViewModel().selectedLive;
    LifecycleOwner owner4 = getViewLifecycleOwner();
    InProgressCallback selectionCallback = new InProgressCallback(this, 6);
    FunctionObserver selectionObserver = new FunctionObserver(9, selectionCallback);
    selectedLive.observe(owner4, selectionObserver);
    LiveData allDownloadsLive = getViewModel().allDownloadsLive;
    LifecycleOwner owner5 = getViewLifecycleOwner();
    InProgressCallback allDownloadsCallback = new InProgressCallback(this, 0);
    FunctionObserver allDownloadsObserver = new FunctionObserver(9, allDownloadsCallback);
    allDownloadsLive.observe(owner5, allDownloadsObserver);
    LiveData removedLive = getViewModel().removedLive;
    LifecycleOwner owner6 = getViewLifecycleOwner();
    InProgressCallback removeCallback = new InProgressCallback(this, 1);
    FunctionObserver removeObserver = new FunctionObserver(9, removeCallback);
    removedLive.observe(owner6, removeObserver);
    LiveData updatedLive = getViewModel().updatedLive;
    LifecycleOwner owner7 = getViewLifecycleOwner();
    InProgressCallback updateCallback = new InProgressCallback(this, 2);
    FunctionObserver updateObserver = new FunctionObserver(9, updateCallback);
    updatedLive.observe(owner7, updateObserver);
    LiveData batchLive = getViewModel().batchLive;
    LifecycleOwner owner8 = getViewLifecycleOwner();
    InProgressCallback batchCallback = new InProgressCallback(this, 3);
    FunctionObserver batchObserver = new FunctionObserver(9, batchCallback);
    batchLive.observe(owner8, batchObserver);
    Bc bc5 = this.binding;
    if (bc5 != null) {
      ((CardView) bc5.H).setOnClickListener(new ActionClickListener(28, this));
    }
  }

  /** The adapter's name for updateSelection. */
  public final void onSelectionChanged(int position, boolean isSelected) {
    updateSelection(position, isSelected);
  }

  /**
   * Positions outside inProgressBuckets, or any position when it is empty, leave the names
   * unchanged but the card state is still recomputed. With three rows, selecting 0, 1 and 2 gives
   * size 3 and sets selectionLive to TRUE. Deselecting 1 gives size 2, which sets it to FALSE and
   * keeps the card shown. Deselecting everything brings the size to 0, which sets FALSE and calls
   * hideBatchCard.
   */
  public final void updateSelection(int position, boolean isSelected) {
    String videoName;
    ArrayList selectedVideoNames = this.selectedVideoNames;
    if (!this.inProgressBuckets.isEmpty()
        && position >= 0
        && position < this.inProgressBuckets.size()) {
      if (isSelected) {
        // String.valueOf turns a null video name into the text "null", which is then stored as a
        // name.
        selectedVideoNames.add(
            String.valueOf(
                ((InProgressDownloadBucket) this.inProgressBuckets.get(position)).getVideoName()));
      } else {
        videoName = ((InProgressDownloadBucket) this.inProgressBuckets.get(position)).getVideoName();
        // Removes only the first equal entry. If the name is absent, the list is unchanged.
        TypeIntrinsics.asMutableCollection(selectedVideoNames).remove(videoName);
      }
    }
    if (selectedVideoNames.size() <= 0) {
      getViewModel().selectionLive.setValue(Boolean.FALSE);
      hideBatchCard();
      return;
    }
    // Shows the card and gives the list 100px of bottom padding. hideBatchCard undoes both.
    Bc b = this.binding;
    if (b != null) {
      ((CardView) b.H).setVisibility(0);
    }
    Bc recyclerView1 = this.binding;
    if (recyclerView1 != null) {
      ((RecyclerView) recyclerView1.I).setPadding(0, 0, 0, 100);
    }
    int size = selectedVideoNames.size();
    ArrayList list = this.inProgressBuckets;
    if (size == list.size()) {
      getViewModel().selectionLive.setValue(Boolean.TRUE);
    } else {
      getViewModel().selectionLive.setValue(Boolean.FALSE);
    }
  }

  /** The retry button's name for scheduleRefresh. */
  public final void postDelayedRefresh() {
    scheduleRefresh();
  }

  /** downloadItems under the name the retry button reads. */
  public final ArrayList getItems() {
    return downloadItems;
  }

  /**
   * Runs RefreshRunnable after 500 ms on a new Handler for the main looper. Because it is not
   * posted through mainHandler, onPause does not remove it.
   */
  public final void scheduleRefresh() {
    new Handler(Looper.getMainLooper()).postDelayed(new RefreshRunnable(this, 0), 500L);
  }

  /**
   * Steps run in this order: cancel the task, pass the item id to the service's static
   * actionHandler if one is set, remove the download on an IO coroutine, then update preferences.
   * DownloadCleanupTask runs last, after deleteDelayMs. deleteDelayMs is unboxed, so a null value
   * throws before the cleanup is posted.
   */
  public final void cancelAndRemoveDownload(
      DownloadTask downloadItem,
      VideoDownloadItems videoDownloadItems,
      String imageFilePath,
      Long deleteDelayMs) {
    String filename;
    if (downloadItem != null) {
      downloadItem.cancel();
    }
    ActionHandler onAction = AdvanceDownloaderService.actionHandler;
    if (onAction != null) {
      onAction.invoke(Integer.valueOf(videoDownloadItems.getId()));
    }
    BuildersKt.launch(
        LifecycleOwnerKt.getLifecycleScope(this),
        Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
        new RemoveDownloadTask(this, videoDownloadItems, imageFilePath, null));
    PreferenceHelper preferenceHelper = getPreferences();
    StringBuilder sb = new StringBuilder();
    String fileInfo;
    if (downloadItem != null) {
      fileInfo = downloadItem.getFilename();
    } else {
      fileInfo = null;
    }
    if (fileInfo != null) {
      filename = fileInfo;
    } else {
      filename = null;
    }
    // The "<filename>net" key is set to true once the download is removed.
    sb.append(filename);
    sb.append("net");
    preferenceHelper.putBoolean2(sb.toString(), true);
    SharedPreferences sharedPrefs = getPreferences().prefs;
    Integer num = null;
    if (sharedPrefs != null) {
      SharedPreferences.Editor editor = sharedPrefs.edit();
      if (editor != null) {
        if (downloadItem != null) {
          // The task tag is cast to Integer, so a tag of any other type throws ClassCastException.
          // A tag of 7 removes the plain key "7" here and "7post_link" below, the same
          // "<number>post_link" form that startDownloadService writes.
          num = (Integer) downloadItem.getTag();
        }
        SharedPreferences.Editor removeEditor = editor.remove(String.valueOf(num));
        if (removeEditor != null) {
          removeEditor.apply();
        }
      }
    }
    PreferenceHelper preferenceHelper2 = getPreferences();
    StringBuilder linkKey = new StringBuilder();
    if (downloadItem != null) {
      num = (Integer) downloadItem.getTag();
    }
    linkKey.append(num);
    linkKey.append("post_link");
    preferenceHelper2.removeKey(linkKey.toString());
    // The delay is counted from this call, not from the end of the IO coroutine launched above, so
    // the two can run in either order.
    new Handler(Looper.getMainLooper())
        .postDelayed(new DownloadCleanupTask(downloadItem, this), deleteDelayMs.longValue());
  }

  public final DownloadViewModel getViewModel() {
    // The first call creates the view model through the ServiceFactoryLambda passed in the
    // constructor, and every later call returns that instance.
    return (DownloadViewModel) ((Lazy) this.viewModelLazy).getValue();
  }

  /**
   * The reverse of updateSelection's show path: the card becomes GONE (8) and the bottom padding
   * returns to 0. A null binding is tolerated after the view is gone.
   */
  public final void hideBatchCard() {
    CardView batchCardView;
    RecyclerView recyclerView;
    Bc bc2 = this.binding;
    if (bc2 != null) {
      batchCardView = (CardView) bc2.H;
    } else {
      batchCardView = null;
    }
    if (batchCardView != null) {
      batchCardView.setVisibility(8);
    }
    Bc bc3 = this.binding;
    if (bc3 != null) {
      recyclerView = (RecyclerView) bc3.I;
    } else {
      recyclerView = null;
    }
    if (recyclerView != null) {
      recyclerView.setPadding(0, 0, 0, 0);
    }
  }

  /** Mobile data found while downloads are wifi-only: every MP4 download stops until resumed. */
  public final void onMobileDataDetected() { cancelAllMp4Downloads(); }
  /** The same step under the name InProgressActionClickListener uses before its network dialog. */
  public final void prepareNetworkDialog() { onMobileDataDetected(); }

  /** A row whose network may not be used stops its downloads (cancelMatchingMp4Downloads). */
  public final void onNetworkUnavailable(String videoName, String videoType) {
    cancelMatchingMp4Downloads(videoName, videoType);
  }

  /**
   * Only applies to "MP4_TYPE_URL". A task matches when its file name without the extension
   * equals imageItemId (the row's video name). Every match is cancelled, not just the first.
   */
  public final void cancelMatchingMp4Downloads(String imageItemId, String downloadType) {
    String fileInfo;
    String fileName;
    if (Intrinsics.areEqual(downloadType, "MP4_TYPE_URL")) {
      Iterator iterator = this.downloadItems.iterator();
      Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
      while (iterator.hasNext()) {
        Object next = iterator.next();
        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
        VideoDownloadItems item = (VideoDownloadItems) next;
        DownloadTask task = item.getTask();
        if (task != null) {
          fileInfo = task.getFilename();
        } else {
          fileInfo = null;
        }
        if (fileInfo != null) {
          fileName = fileInfo;
        } else {
          fileName = null;
        }
        // substringBeforeLast returns the whole name when it has no dot. So "clip.mp4" becomes
        // "clip", "a.b.mp4" becomes "a.b", and "clip" stays "clip" before being compared with the
        // row name.
        if (fileName != null && StringsKt.substringBeforeLast(fileName, ".", fileName).equals(imageItemId)) {
          task.cancel();
          // One InProgressUpdateTask runs per matching task, on the IO dispatcher in the
          // fragment's lifecycle scope, so it is cancelled if the fragment is destroyed.
          BuildersKt.launch(
              LifecycleOwnerKt.getLifecycleScope(this),
              Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
              new InProgressUpdateTask(this, imageItemId, null));
        }
      }
    }
  }

  /** A row's resume button asks for its downloads to start again (restartMatchingDownloads). */
  public final void resumeDownload(String videoName, String videoType) {
    restartMatchingDownloads(videoName, videoType);
  }

  /**
   * Uses the same file-name match as cancelMatchingMp4Downloads. Any type other than
   * "MP4_TYPE_URL" only clears isRetrying and starts nothing.
   */
  public final void restartMatchingDownloads(String selectedFileName, String type) {
    String fileInfo;
    String fileName;
    this.isRetrying = false;
    if (Intrinsics.areEqual(type, "MP4_TYPE_URL")) {
      Iterator iterator = this.downloadItems.iterator();
      Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
      while (iterator.hasNext()) {
        Object next = iterator.next();
        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
        VideoDownloadItems item = (VideoDownloadItems) next;
        DownloadTask task = item.getTask();
        if (task != null) {
          fileInfo = task.getFilename();
        } else {
          fileInfo = null;
        }
        if (fileInfo != null) {
          fileName = fileInfo;
        } else {
          fileName = null;
        }
        if (fileName != null && StringsKt.substringBeforeLast(fileName, ".", fileName).equals(selectedFileName)) {
          // The coroutine is only launched here. enqueue runs immediately after, so the clear task
          // may finish before or after the download restarts.
          BuildersKt.launch(
              LifecycleOwnerKt.getLifecycleScope(this),
              Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
              new InProgressClearTask(this, selectedFileName, null));
          // Re-enqueuing with the task's own listener means progress and completion callbacks keep
          // going to the same listener as before.
          task.enqueue(task.getListener());
        }
      }
    }
  }

  /**
   * Matches on the item's download type rather than the file name, so every MP4 item is handled.
   * An item with no task still gets an EnableTaskNameJob, and only the cancel is skipped. The loop
   * walks indices 0 through size-1, with size taken before the first pass.
   */
  public final void cancelAllMp4Downloads() {
    ArrayList arrayList = this.downloadItems;
    if (!arrayList.isEmpty()) {
      int size = arrayList.size() - 1;
      if (size >= 0) {
        int i = 0;
        while (true) {
          Object element = arrayList.get(i);
          Intrinsics.checkNotNullExpressionValue(element, "get(...)");
          VideoDownloadItems item = (VideoDownloadItems) element;
          if (Intrinsics.areEqual(item.getDownloadType(), "MP4_TYPE_URL")) {
            DownloadTask task = item.getTask();
            if (task != null) {
              task.cancel();
            }
            BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new EnableTaskNameJob(this, item, null));
          }
          if (i == size) {
            return;
          } else {
            i++;
          }
        }
      }
    }
  }

  /**
   * Walks every MP4 item that has a task and restarts those okdownload does not report as RUNNING
   * or COMPLETED. Statuses such as PENDING, IDLE or UNKNOWN are all re-enqueued.
   */
  public final void resumeStoppedMp4Downloads() {
    this.isRetrying = false;
    ArrayList arrayList = this.downloadItems;
    if (!arrayList.isEmpty()) {
      Iterator iterator = arrayList.iterator();
      Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
      while (true) {
        boolean hasNext = iterator.hasNext();
        if (!hasNext) {
          break;
        }
        Object next = iterator.next();
        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
        VideoDownloadItems item = (VideoDownloadItems) next;
        if (Intrinsics.areEqual(item.getDownloadType(), "MP4_TYPE_URL")
            && item.getTask() != null) {
          DownloadTask task = item.getTask();
          if (task == null) {
            return;
          }
          String status = StatusUtil.getStatus(task).name();
          if (!status.equals("RUNNING") && !status.equals("COMPLETED")) {
            // DisableTaskNameJob is launched on IO before the enqueue, but the enqueue does not
            // wait for it.
            BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new DisableTaskNameJob(this, item, null));
            DownloadTask task2 = item.getTask();
            if (task2 != null) {
              DownloadListener downloadListener = null;
              DownloadTask task3 = item.getTask();
              if (task3 != null) {
                downloadListener = task3.getListener();
              }
              task2.enqueue(downloadListener);
            }
          }
        }
      }
    }
  }

  /**
   * Does nothing when rootView is null. The Snackbar shows no text of its own: its background is
   * made transparent and its padding zeroed, and the inflated custom layout is inserted at index
   * 0, so that layout supplies the look. 3000 is a custom duration in milliseconds.
   */
  public final void showSnackBar(
      View rootView, String filename, String filePath, Integer position) {
    if (rootView != null) {
      Snackbar snackbar = Snackbar.make(rootView, "", 3000);

      View customView = getLayoutInflater().inflate(2131558703, null);
      Intrinsics.checkNotNullExpressionValue(customView, "inflate(...)");
      View snackbarView = snackbar.getView();
      snackbarView.setBackgroundColor(0);
      SnackbarLayout snackbarLayout = (SnackbarLayout) snackbarView;
      snackbarLayout.setPadding(0, 0, 0, 0);
      View snackbarCard = (CardView) customView.findViewById(2131362135);
      TextView textView = (AppCompatTextView) customView.findViewById(2131363179);
      AppCompatImageView closeImage = (AppCompatImageView) customView.findViewById(2131362535);
      // The custom layout's text view shows the filename, since the Snackbar was created with an
      // empty message.
      textView.setText(filename);

      // Animation mode 0 is the Snackbar slide animation.
      snackbar.setAnimationMode(0);
      snackbarCard.setOnClickListener(
          new ClickHandler(this, filePath, position, 6));
      // Posted to the root view, so BackgroundTaskRunnable runs on the main thread after the
      // current frame, with the filename, path and close image.
      rootView.post(
          new BackgroundTaskRunnable(
              filename, this, filePath, closeImage, 9));
      snackbarLayout.addView(customView, 0);
      snackbar.show();
    }
  }

  /**
   * Parameter names do not match how the values are used. filename becomes "service_video_url",
   * itemId becomes "download_file_path", title becomes "download_file_title", and source becomes
   * both "download_file_bandwidth" and the stored post link. position is the notification id and
   * the key prefix: for 42, it writes "42post_link" and "42domain". type becomes the Intent
   * action.
   */
  public final void startDownloadService(
      String filename,
      String itemId,
      String title,
      int position,
      String type,
      String source,
      String domain,
      Boolean isVideo,
      Integer index) {
    String action = type;

    try {
      PreferenceHelper prefHelper = getPreferences();
      StringBuilder keyBuilder = new StringBuilder();
      // These preferences are written before the service starts, so they are kept even if no
      // activity is attached or the start throws.
      prefHelper.putString2(keyBuilder.append(position).append("post_link").toString(), source);

      prefHelper = getPreferences();
      keyBuilder = new StringBuilder();
      prefHelper.putString2(keyBuilder.append(position).append("domain").toString(), domain);

      Intent serviceIntent = new Intent(getActivity(), AdvanceDownloaderService.class);
      serviceIntent.putExtra("service_video_url", filename);
      serviceIntent.putExtra("download_file_path", itemId);
      serviceIntent.putExtra("download_file_title", title);
      serviceIntent.putExtra("download_file_notify_id", position);
      serviceIntent.putExtra("download_file_bandwidth", source);
      serviceIntent.putExtra("IS_BATCH", isVideo);
      serviceIntent.putExtra("BATCH_ID", index);
      serviceIntent.setAction(action);
      if (!Intrinsics.areEqual(action, "Image")
          && !Intrinsics.areEqual(action, "mp4Type")) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
          // From API 26 on, the Intent is started with startForegroundService, which requires the
          // service to call startForeground soon after it starts. Both action branches follow this
          // same rule.
          if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.startForegroundService(activity, serviceIntent);
          } else {
            activity.startService(serviceIntent);
          }
        }
      } else {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
          if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.startForegroundService(activity, serviceIntent);
          } else {
            activity.startService(serviceIntent);
          }
        }
      }
    } catch (ForegroundServiceStartNotAllowedException e) {
      ErrorLogger.log(e);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void receiveAllDownList(ArrayList<VideoDownloadItems> arrayList) {
    Intrinsics.checkNotNullParameter(arrayList, "event");
    ArrayList arrayList2 = this.downloadItems;
    arrayList2.clear();
    arrayList2.addAll(arrayList);
    if (this.adapter.buckets.size() == 0) {
      Bc bc2 = this.binding;
      if (bc2 != null) {
        ((RelativeLayout) bc2.J).setVisibility(0);
      }
    } else {
      Bc bc3 = this.binding;
      if (bc3 != null) {
        ((RelativeLayout) bc3.J).setVisibility(8);
      }
    }
  }

  /**
   * For a batch bucket with a batch id, that id is stored under "batch<bucket id>". putInt2 takes
   * the value first and the key second. The folder is then chosen, the service is started, and a
   * RefreshRunnable is posted.
   */
  public final void startBucketDownload(DownloadBucket downloadBucket) {
    File downloadDir;
    File targetDir;
    if (Intrinsics.areEqual(downloadBucket.getBatch(), Boolean.TRUE)
        && downloadBucket.getBatchId() != null) {
      PreferenceHelper preferenceHelper = getPreferences();
      String batchKey = "batch" + downloadBucket.getId();
      preferenceHelper.putInt2(downloadBucket.getBatchId(), batchKey);
    }

    // API 30+ defaults to the public Downloads folder
    SharedPreferences prefs = getPreferences().prefs;
    // A missing preferences object or a missing "downloadLocation" both become an empty string,
    // which selects the default folder.
    String videoPath = null;
    // Above API 29 the default folder is "All Video Downloader" inside the public Downloads
    // directory. On API 29 and lower it sits at the root of external storage. A custom location is
    // used as given, and mkdirs creates whichever folder is missing.
    if (Build.VERSION.SDK_INT > 29) {
      if (prefs == null || (videoPath = prefs.getString("downloadLocation", "")) == null) {
        videoPath = "";
      }
      if (videoPath.length() <= 0 || videoPath.equals("")) {
        downloadDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        targetDir = new File(downloadDir, "All Video Downloader");
      } else {
        targetDir = new File(videoPath);
      }
      if (!targetDir.exists()) {
        targetDir.mkdirs();
      }
    } else {
      if (prefs == null || (videoPath = prefs.getString("downloadLocation", "")) == null) {
        videoPath = "";
      }
      if (videoPath.length() <= 0 || videoPath.equals("")) {
        String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        String sep = File.separator;
        File path = new File(externalStorageDir + sep + "All Video Downloader");
        targetDir = path;
      } else {
        targetDir = new File(videoPath);
      }
      if (!targetDir.exists()) {
        targetDir.mkdirs();
      }
    }

    // Any type other than "MP4_TYPE_URL" saves into an "Images" subfolder and passes the bucket's
    // own type as the Intent action. MP4 buckets save into the main folder with the action
    // "mp4Type".
    if (!Intrinsics.areEqual(downloadBucket.getVideoType(), "MP4_TYPE_URL")) {
      File imageDir;
      if (Build.VERSION.SDK_INT > 29) {
        prefs = getPreferences().prefs;
        if (prefs == null || (videoPath = prefs.getString("downloadLocation", "")) == null) {
          videoPath = "";
        }
        if (videoPath.length() <= 0 || videoPath.equals("")) {
          downloadDir =
              Environment.getExternalStoragePublicDirectory(
                  Environment.DIRECTORY_DOWNLOADS);
          downloadDir = new File(downloadDir, "All Video Downloader");
        } else {
          downloadDir = new File(videoPath);
        }
        if (!downloadDir.exists()) {
          downloadDir.mkdirs();
        }
        imageDir = new File(downloadDir, "Images");
        if (!imageDir.exists()) {
          imageDir.mkdirs();
        }
      } else {
        SharedPreferences prefs2 = getPreferences().prefs;
        if (prefs2 == null || (videoPath = prefs2.getString("downloadLocation", "")) == null) {
          videoPath = "";
        }
        if (videoPath.length() <= 0 || videoPath.equals("")) {
          // Joins the external storage root, the separator and "All Video Downloader/Images" with
          // no extra delimiter. A custom location such as "/storage/x" gives "/storage/x/Images".
          imageDir =
              new File(
                  String.join("",
                      new StringBuilder()
                          .append(Environment.getExternalStorageDirectory().getAbsolutePath()),
                      File.separator,
                      "All Video Downloader/Images"));
        } else {
          imageDir = new File(videoPath.concat("/Images"));
        }
        if (!imageDir.exists()) {
          imageDir.mkdirs();
        }
      }

      String filePath = downloadBucket.getVideoPath();
      String imagePath = imageDir.getAbsolutePath();
      String videoName = downloadBucket.getVideoName();
      int notifyId = downloadBucket.getId();
      String dialogId = downloadBucket.getVideoType();
      String url = downloadBucket.getBrowserUrl();
      String title = downloadBucket.getVideoDomainName();
      Boolean isBatch = downloadBucket.getBatch();
      Integer position = downloadBucket.getBatchId();
      downloadBucket.getStartTime();
      downloadBucket.getVideoSize();
      downloadBucket.getUrlCount();
      startDownloadService(
          filePath, imagePath, videoName, notifyId, dialogId, url, title, isBatch, position);
    } else {
      String itemId = downloadBucket.getVideoPath();
      String title = targetDir.getAbsolutePath();
      String playbackUrl = downloadBucket.getVideoName();
      int videoId = downloadBucket.getId();
      String downloadUrl = downloadBucket.getBrowserUrl();
      String domainName = downloadBucket.getVideoDomainName();
      Boolean trailerFile = downloadBucket.getBatch();
      Integer subtitlesText = downloadBucket.getBatchId();
      downloadBucket.getStartTime();
      downloadBucket.getVideoSize();
      downloadBucket.getUrlCount();
      startDownloadService(
          itemId,
          title,
          playbackUrl,
          videoId,
          "mp4Type",
          downloadUrl,
          domainName,
          trailerFile,
          subtitlesText);
    }
    View rootView = getView();
    if (rootView != null) {
      // Posted to the fragment's view, so the refresh runs on the main thread after the service
      // start. Nothing is posted once the view is gone.
      rootView.post(new RefreshRunnable(this, 2));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void showSnackBarAfterCompletion(ShowSnackBarAfterCompletion onClick) {
    Intrinsics.checkNotNullParameter(onClick, "event");
    String filename = onClick.getFilename();
    if (filename == null) {
      filename = "";
    }
    if (!Intrinsics.areEqual(this.lastSnackBarFilename, filename)) {
      this.lastSnackBarFilename = filename;
      String filenameWithExt = filename;
      String typeString = onClick.getType();
      String mp4TypeUrl = "MP4_TYPE_URL";
      if (Intrinsics.areEqual(typeString, mp4TypeUrl)) {
        // These checks are case-sensitive, so "TEMP" or ".JPG" would not match.
        if (StringsKt.endsWith(filenameWithExt, ".jpg", false)
            || StringsKt.contains(filenameWithExt, "temp", false)) {
          return;
        }
        // Files whose names contain "Facebook" or "Reddit" get no snackbar, but the DispatchTask
        // below is still posted 300 ms later for every MP4 file that reaches this point.
        if (!StringsKt.contains(filenameWithExt, "Facebook", false)
            && !StringsKt.contains(filenameWithExt, "Reddit", false)) {
          View view = getView();
          if (view != null) {
            showSnackBar(view, filenameWithExt, onClick.getFilePath(), onClick.getId());
          }
        }
        new Handler(Looper.getMainLooper())
            .postDelayed(new DispatchTask(this, filenameWithExt, onClick, 21), 300L);
      } else {
        // A name of another type gets ".mp4" appended, so "clip" is shown as "clip.mp4".
        // showSnackBar itself handles a null getView().
        String str2 = filenameWithExt + ".mp4";
        showSnackBar(getView(), str2, onClick.getFilePath(), onClick.getId());
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void removeDownItem(VideoDownloadItemRemove videoDownloadItemRemove) {
    Intrinsics.checkNotNullParameter(videoDownloadItemRemove, "event");
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void saveVideoDataAfterCompletion(
      SaveVideoDataAfterCompletion saveVideoDataAfterCompletion) {
    Intrinsics.checkNotNullParameter(saveVideoDataAfterCompletion, "event");
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void updateDownItem(VideoDownloadItems items) {
    Intrinsics
        .checkNotNullParameter(
            items, "event");
  }

}
