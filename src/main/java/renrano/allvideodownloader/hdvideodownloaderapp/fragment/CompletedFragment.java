/*
 * Shows the user's finished downloads in a list or two-column grid and handles what is done to
 * them: opening, renaming, selecting, filtering by source site and deleting. onCreateView builds
 * the view binding, and onViewCreated depends on it to set up the RecyclerView, subscribe to the
 * download view model's LiveData events and wire the selection-bar buttons. The adapter reports
 * item actions back through the VideoItemListener callbacks. These callbacks update the shared
 * allItems/selectedItems lists and the view-model flags. Database and file work runs in coroutines
 * on the IO dispatcher, and view updates are posted back to the main looper.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.fragment;

import app.di.factory.ServiceFactoryLambda;

import app.dao.DatabaseInsertTask;
import app.dao.StatusRepository;

import app.ui.AppUtils;
import app.ui.PreferenceHelper;
import app.ui.UrlClassifier;

import app.download.MenuBottomSheetFragment;
import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;
import app.download.tasks.LiveDataObserver;

import app.download.ui.CompletedBucketsCoroutine;
import app.download.ui.CompletedClickListener;
import app.download.ui.CompletedFragmentAction;
import app.download.ui.CompletedFragmentTask;
import app.download.ui.CompletedItemSelectCoroutine;
import app.download.ui.CompletedNotificationCoroutine;
import app.download.ui.CompletedNotifyTask;
import app.download.ui.CompletedPageListener;
import app.download.ui.CompletedRemoveItemTask;

import kotlin.text.StringsKt;

import app.media.VideoItemListener;

import app.scan.DispatchLambda;

import app.adapter2.VideoDetailsAdapter2;

import app.tasks2.TaskRunnable;

import runnables.ItemPostRunnable;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;



import sequences.ProviderFunction;

import databinding.HashTagDetailsBinding;

import app.threading.DatabaseExecutor;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Each binding access below is null-checked, so callbacks that arrive before onCreateView or after
 * the view is torn down do nothing to the UI rather than throw.
 */
public final class CompletedFragment extends Fragment implements VideoItemListener {
    /**
     * Declared as Object but always holds the Lazy built in the constructor; getViewModel casts it
     * back and resolves it on first use.
     */
    public final Object viewModel;
    /**
     * Set once in onCreateView; every UI helper reads it through a null check instead of holding
     * view references of its own.
     */
    public HashTagDetailsBinding binding;
    /**
     * The single adapter instance survives view recreation; setupRecycler attaches it to the new
     * RecyclerView each time.
     */
    public final VideoDetailsAdapter2 adapter = new VideoDetailsAdapter2();
    /**
     * Column count for the GridLayoutManager: 1 for list mode, 2 for grid mode, derived from the
     * isGridView preference in onViewCreated.
     */
    public int spanCount = 1;
    public boolean isGridView;
    /**
     * Lazy PreferenceHelper, created with Kotlin's default synchronized mode on first call to
     * getPrefs.
     */
    public final Lazy prefs;
    /**
     * Source list for filterByHost, and the list that onItemChecked indexes by adapter position,
     * so its order must match the positions the adapter reports.
     */
    public final ArrayList<VideoDetailsBucket> allItems = new ArrayList<>();
    /**
     * Items the user has ticked. Its size is pushed to the view model's selectedCount on every
     * change, and deleteSelectedItems works on a copy of it.
     */
    public final ArrayList<VideoDetailsBucket> selectedItems = new ArrayList<>();
    /**
     * Set together with currentBucket and pendingPosition by onFileSaved just before the
     * bottom-sheet menu is shown.
     */
    public File currentFile;
    public VideoDetailsBucket currentBucket;
    public int pendingPosition;
    public VideoDetailsBucket pendingBucket;
    public File pendingFile;

    /**
     * Both dependencies are lazy, so nothing is resolved while the fragment is constructed, before
     * it has a context.
     */
    public CompletedFragment() {
        DispatchLambda dispatch = new DispatchLambda(9, this);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // LazyThreadSafetyMode.NONE does no locking, so the view model must be first reached from
        // a single thread, as the main-thread lifecycle callbacks here do.
        this.viewModel = LazyKt.lazy(mode, new ServiceFactoryLambda(this, 17, dispatch));
        this.prefs = LazyKt.lazy(new ProviderFunction(7, this));
    }

    /**
     * Looks up each required child with ViewBindings.findChildViewById and nests the checks, so
     * the binding is only built when every view exists.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        view = layoutInflater.inflate(R.layout.fragment_all, viewGroup, false);
        // i is reassigned before each lookup so that, on failure, it still holds the ID that was
        // not found; the exception at the end names that first missing view.
        int i = R.id.cl_empty_deletdata;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cl_empty_deletdata);
        if (linearLayout != null) {
            i = R.id.cl_hide_title;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_hide_title);
            if (constraintLayout != null) {
                i = R.id.constraint_deleteAll;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraint_deleteAll);
                if (constraintLayout2 != null) {
                    i = R.id.llDeleteAllCompleted;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llDeleteAllCompleted);
                    if (linearLayout2 != null) {
                        i = R.id.iv_grid_list;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_grid_list);
                        if (appCompatImageView != null) {
                            i = R.id.llDeleteSelectedCompleted;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llDeleteSelectedCompleted);
                            if (linearLayout3 != null) {
                                i = R.id.llShareCompleted;
                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llShareCompleted);
                                if (linearLayout4 != null) {
                                    i = R.id.lottie_view;
                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottie_view);
                                    if (lottieAnimationView != null) {
                                        i = R.id.rl_browse;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_browse);
                                        if (relativeLayout != null) {
                                            i = R.id.rv_videosList;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_videosList);
                                            if (recyclerView != null) {
                                                i = R.id.selectBar;
                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.selectBar);
                                                if (linearLayout5 != null) {
                                                    // The root layout is passed first, followed by the
                                                    // views in lookup order.
                                                    this.binding = new HashTagDetailsBinding((ConstraintLayout) view, linearLayout, constraintLayout, constraintLayout2, linearLayout2, linearLayout3, linearLayout4, lottieAnimationView, relativeLayout, recyclerView, linearLayout5, 5);
                                                    return (ConstraintLayout) view;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example a layout without rv_videosList
        // fails here with that resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Calls super.onResume, then posts task 0 to the view's queue so it runs after the current frame's work.
     * Nothing is posted if there is no view yet.
     */
    @Override
    public final void onResume() {
        super.onResume();
        View view = this.getView();
        if (view != null) {
            view.post(new CompletedFragmentTask(this, 0));
        }
    }

    /**
     * Runs after onCreateView has set binding. The order is: restore the layout mode, build the
     * RecyclerView, load downloads from the database, then observe events and attach click
     * handlers.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Stops any Lottie animation left running in the freshly inflated view.
        HashTagDetailsBinding binding = this.binding;
        if (binding != null) {
            ((LottieAnimationView) binding.lottieView).cancelAnimation();
        }

        // A missing SharedPreferences object is treated like an unset key, so the default is list
        // mode.
        PreferenceHelper preferenceHelper = getPrefs();
        boolean z = false;
        SharedPreferences preferences = preferenceHelper.prefs;
        if (preferences != null && preferences.getBoolean("isGridView", false)) {
            z = true;
        }
        this.isGridView = z;
        // Grid mode gives 2 columns and list mode gives 1; for example isGridView=true yields
        // spanCount 2.
        int i = z ? 2 : 1;
        this.spanCount = i;

        // Must run before the LiveData observers are registered, so the adapter is attached before
        // any event can push items into it.
        setupRecycler(i);

        DownloadViewModel viewModel = getViewModel();
        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.getClass();
        // The observer is bound to the view lifecycle owner, so results that arrive after the view
        // is destroyed are not delivered to it.
        LiveDataObserver fetchDownloadBucket = new LiveDataObserver(owner, viewModel, 1);
        StatusRepository statusRepository = viewModel.statusRepository;
        statusRepository.getClass();
        // The database fetch runs through DatabaseExecutor with the status repository instead of
        // on the main thread.
        DatabaseExecutor.execute(statusRepository, new DatabaseInsertTask(statusRepository, 6, fetchDownloadBucket));

        // Each event LiveData below is observed with getViewLifecycleOwner(), so the subscriptions
        // are removed when the view is destroyed and added again on the next onViewCreated without
        // stacking up.
        LiveData live = getViewModel().refreshEvent;
        LifecycleOwner owner2 = getViewLifecycleOwner();
        CompletedFragmentAction observer = new CompletedFragmentAction(this, 5);
        live.observe(owner2, new FunctionObserver(4, observer));

        LiveData live2 = getViewModel().layoutModeEvent;
        LifecycleOwner owner3 = getViewLifecycleOwner();
        FunctionObserver functionObserver = new FunctionObserver(4, new CompletedFragmentAction(this, 6));
        live2.observe(owner3, functionObserver);

        LiveData live3 = getViewModel().hostFilterEvent;
        LifecycleOwner owner4 = getViewLifecycleOwner();
        FunctionObserver functionObserver2 = new FunctionObserver(4, new CompletedFragmentAction(this, 7));
        live3.observe(owner4, functionObserver2);

        LiveData live4 = getViewModel().selectAllEvent;
        LifecycleOwner owner5 = getViewLifecycleOwner();
        FunctionObserver functionObserver3 = new FunctionObserver(4, new CompletedFragmentAction(this, 8));
        live4.observe(owner5, functionObserver3);

        LiveData live5 = getViewModel().deleteSelectedEvent;
        LifecycleOwner owner6 = getViewLifecycleOwner();
        FunctionObserver functionObserver4 = new FunctionObserver(4, new CompletedFragmentAction(this, 9));
        live5.observe(owner6, functionObserver4);

        LiveData live6 = getViewModel().deleteVisibleEvent;
        LifecycleOwner owner7 = getViewLifecycleOwner();
        FunctionObserver functionObserver5 = new FunctionObserver(4, new CompletedFragmentAction(this, 10));
        live6.observe(owner7, functionObserver5);

        LiveData live7 = getViewModel().sortEvent;
        LifecycleOwner owner8 = getViewLifecycleOwner();
        FunctionObserver functionObserver6 = new FunctionObserver(4, new CompletedFragmentAction(this, 0));
        live7.observe(owner8, functionObserver6);

        LiveData live8 = getViewModel().downloadsEvent;
        LifecycleOwner owner9 = getViewLifecycleOwner();
        FunctionObserver functionObserver7 = new FunctionObserver(4, new CompletedFragmentAction(this, 1));
        live8.observe(owner9, functionObserver7);

        // Click handlers for the selection bar: delete selected, share, the bar itself, and delete
        // all.
        HashTagDetailsBinding binding2 = this.binding;
        if (binding2 != null) {
            ((LinearLayout) binding2.llDeleteSelectedCompleted).setOnClickListener(new CompletedClickListener(this, 0));
        }
        HashTagDetailsBinding binding3 = this.binding;
        if (binding3 != null) {
            ((LinearLayout) binding3.llShareCompleted).setOnClickListener(new CompletedClickListener(this, 1));
        }
        HashTagDetailsBinding binding4 = this.binding;
        if (binding4 != null) {
            ((LinearLayout) binding4.selectBar).setOnClickListener(new CompletedClickListener(this, 2));
        }
        HashTagDetailsBinding binding5 = this.binding;
        if (binding5 != null) {
            ((LinearLayout) binding5.llDeleteAllCompleted).setOnClickListener(new CompletedClickListener(this, 3));
        }

        // Runs a task with the root view 50 ms later on the main looper, after this method has
        // returned and the first layout pass can take place.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 4, view), 50L);
    }

    /**
     * Callback from the adapter when a row is removed at the given position.
     */
    @Override
    public final void onItemRemoved(int position) {
        // Runs on the IO dispatcher inside the fragment's lifecycleScope, so the work is cancelled
        // if the fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CompletedNotifyTask(this, position, null));
    }

    /**
     * First call creates the view model through the lazy set up in the constructor; later calls
     * return the same instance.
     */
    public final DownloadViewModel getViewModel() {
        return (DownloadViewModel) ((Lazy) this.viewModel).getValue();
    }

    /**
     * Turns the adapter's selectionMode flag on and redraws every row with notifyDataSetChanged.
     */
    @Override
    public final void onCancel() {
        VideoDetailsAdapter2 videoDetailsAdapter = this.adapter;
        videoDetailsAdapter.selectionMode = true;
        videoDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * Called when the user picks a saved item. If the file is gone, it only shows a toast.
     * Otherwise it remembers the item, opens the bottom-sheet menu and fills in the view-model
     * fields that describe the item.
     */
    @Override
    public final void onFileSaved(String str, File file, VideoDetailsBucket videoDetailsBucket, int position) {
        // A missing file stops the method here, so none of the current/pending fields or
        // view-model flags change.
        if (!file.exists()) {
            FragmentActivity activity = this.requireActivity();
            StringBuilder sb = new StringBuilder();
            String string = this.getString(R.string.file_not_found);
            sb.append(string);
            String videoPath;
            String fileName = null;
            if (videoDetailsBucket != null) {
                videoPath = videoDetailsBucket.getVideoPath();
                if (videoPath != null) {
                    // Keeps the part of the path before its last slash, or the whole path if it
                    // has none; for example /storage/Download/a.mp4 gives /storage/Download.
                    fileName = StringsKt.substringBeforeLast(videoPath, "/", videoPath);
                }
            }
            sb.append(fileName);
            String sb2 = sb.toString();
            Intrinsics.checkNotNullParameter(sb2, "message");
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, sb2, 0).show();
            return;
        }
        // Stored for later steps that act on the chosen item.
        this.currentFile = file;
        this.currentBucket = videoDetailsBucket;
        this.pendingPosition = position;
        String videoName;
        Boolean mp4 = null;
        // The match is a case-sensitive substring test on the video name; for example clip.MP4
        // gives mp4=false. The value stays null when the bucket or its name is null.
        if (videoDetailsBucket != null && (videoName = videoDetailsBucket.getVideoName()) != null) {
            mp4 = StringsKt.contains(videoName, ".mp4", false);
        }
        Boolean mp3 = null;
        if (videoDetailsBucket != null && (videoName = videoDetailsBucket.getVideoName()) != null) {
            mp3 = StringsKt.contains(videoName, ".mp3", false);
        }
        // Compared with areEqual, so a null bucket or host name counts as not popular, and the
        // flag is true.
        boolean notPopular = !Intrinsics.areEqual(videoDetailsBucket != null ? videoDetailsBucket.getHostName() : null, "popular");
        // Only an explicit Boolean.TRUE counts as batch; both null and false give false.
        boolean isBatch = Intrinsics.areEqual(videoDetailsBucket != null ? videoDetailsBucket.getBatch() : null, Boolean.TRUE);

        // show() commits its fragment transaction asynchronously, so the view-model writes that
        // follow in this same call finish before the sheet is actually created.
        new MenuBottomSheetFragment().show(this.requireActivity().getSupportFragmentManager(), "DialogBottomSheetMenu");

        DownloadViewModel viewModel = getViewModel();
        // A null display name is stored as an empty string.
        if (str == null) {
            str = "";
        }
        viewModel.getClass();
        viewModel.selectedName = str;

        // The mp3/mp4 flags are written only when they could be worked out; otherwise the view
        // model keeps the values from the previous item.
        if (mp3 != null) {
            getViewModel().isMp3 = mp3;
        }
        if (mp4 != null) {
            getViewModel().isMp4 = mp4;
        }
        getViewModel().isBatch = isBatch;
        getViewModel().isDownloading = false;
        getViewModel().isNotPopular = notPopular;
    }

    /**
     * i is an index into allItems, and z tells whether the row is now ticked. The selection count,
     * the bar's visibility and the all-selected flag are worked out again on every call.
     */
    @Override
    public final void onItemChecked(int i, boolean z) {
        ArrayList<VideoDetailsBucket> allItems2 = this.allItems;
        ArrayList<VideoDetailsBucket> selectedItems2 = this.selectedItems;
        // Unchecking removes the first equal element; checking the same row twice adds it twice,
        // and both entries count toward selectedCount.
        if (z) {
            selectedItems2.add(allItems2.get(i));
            getViewModel().selectedCount.setValue(selectedItems2.size());
        } else {
            selectedItems2.remove(allItems2.get(i));
            getViewModel().selectedCount.setValue(selectedItems2.size());
        }
        // While anything is selected, the bar is shown, the list gets 170 pixels of bottom
        // padding, and delete is offered instead of share.
        if (selectedItems2.size() > 0) {
            HashTagDetailsBinding binding = this.binding;
            if (binding != null) {
                ((LinearLayout) binding.clEmptyDeletdata).setVisibility(View.VISIBLE);
            }
            // hideSelectionBar undoes this padding when the selection becomes empty.
            HashTagDetailsBinding binding2 = this.binding;
            if (binding2 != null) {
                ((RecyclerView) binding2.rvVideosList).setPadding(0, 0, 0, 170);
            }
            HashTagDetailsBinding binding3 = this.binding;
            if (binding3 != null) {
                ((LinearLayout) binding3.llDeleteSelectedCompleted).setVisibility(View.VISIBLE);
            }
            HashTagDetailsBinding binding4 = this.binding;
            if (binding4 != null) {
                ((LinearLayout) binding4.llShareCompleted).setVisibility(View.GONE);
            }
            // If any selected item's host is exactly "whatsapp" (a case-sensitive match), delete
            // is hidden and share is shown instead; for example one such item plus two others
            // still leaves only share visible.
            for (VideoDetailsBucket next : selectedItems2) {
                if (StringsKt.equals(next.getHostName(), "whatsapp", false)) {
                    HashTagDetailsBinding binding5 = this.binding;
                    if (binding5 != null) {
                        ((LinearLayout) binding5.llDeleteSelectedCompleted).setVisibility(View.GONE);
                    }
                    HashTagDetailsBinding binding6 = this.binding;
                    if (binding6 != null) {
                        ((LinearLayout) binding6.llShareCompleted).setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Empty selection: hides the bar and restores zero bottom padding.
            hideSelectionBar();
        }
        // Size equality decides all-selected; for example 3 of 3 gives TRUE and 2 of 3 gives
        // FALSE.
        if (selectedItems2.size() == allItems2.size()) {
            getViewModel().allSelected.setValue(Boolean.TRUE);
        } else {
            getViewModel().allSelected.setValue(Boolean.FALSE);
        }
    }

    /**
     * Deferred with view.post so the follow-up runs on the main thread after the current frame; it
     * is dropped when the fragment has no view.
     */
    @Override
    public final void onItemDownloaded(int i, VideoDetailsBucket videoDetailsBucket, File file) {
        View view = this.getView();
        if (view != null) {
            view.post(new ItemPostRunnable(i, this, videoDetailsBucket, file));
        }
    }

    /**
     * Throws if the lazy ever produced null, rather than handing back a null helper.
     */
    public final PreferenceHelper getPrefs() {
        Object value = this.prefs.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (PreferenceHelper) value;
    }

    /**
     * Renames the file to the given display name with its last extension removed, then launches a
     * coroutine that updates the notification for this file.
     */
    public final void saveToGallery(String str, String str2, Integer notificationId, File file, Integer progress) {
        String newName = null;
        if (str != null) {
            // Only the last extension is removed; for example clip.final.mp4 becomes clip.final,
            // and a name with no dot stays as it is.
            newName = StringsKt.substringBeforeLast(str, ".", str);
        }
        // API 29 and below use renameFileWithExtension; newer versions use renameMediaFile. A null
        // name is passed as an empty string.
        if (Build.VERSION.SDK_INT <= 29) {
            AppUtils.renameFileWithExtension(this.requireActivity(), file, newName == null ? "" : newName, true);
        } else {
            AppUtils.renameMediaFile(this.requireActivity(), file, newName == null ? "" : newName);
        }
        // EmptyCoroutineContext keeps the lifecycleScope's main dispatcher. The coroutine is
        // launched whatever the rename returned, unlike playBucket, which checks the result.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CompletedNotificationCoroutine(this, notificationId, str2, progress, file, null));
    }

    /**
     * Safe to call at any time: does nothing for views that are not bound.
     */
    public final void hideSelectionBar() {
        HashTagDetailsBinding binding = this.binding;
        if (binding != null) {
            LinearLayout linearLayout = (LinearLayout) binding.clEmptyDeletdata;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
        }
        HashTagDetailsBinding binding2 = this.binding;
        if (binding2 != null) {
            RecyclerView recyclerView = (RecyclerView) binding2.rvVideosList;
            if (recyclerView != null) {
                recyclerView.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Order matters: hide the bar, cancel every notification from the app, copy the selection,
     * start the background delete, then run a follow-up task after a fixed delay.
     */
    public final void deleteSelectedItems() {
        hideSelectionBar();
        Context context = requireContext();
        try {
            NotificationManager manager;
            // API 26 and above use the typed getSystemService; older versions look up the service
            // by name and check its type.
            if (Build.VERSION.SDK_INT >= 26) {
                manager = context.getSystemService(NotificationManager.class);
            } else {
                Object systemService = context.getSystemService("notification");
                manager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
            }
            if (manager != null) {
                manager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A snapshot, so later check/uncheck calls on the main thread cannot change the list while
        // the IO coroutine walks it.
        ArrayList items = (ArrayList) CollectionsKt.toMutableList(selectedItems);

        // Uses a new standalone IO scope rather than lifecycleScope, so the delete keeps running
        // even if the fragment is destroyed.
        BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CompletedBucketsCoroutine(items, this, null));
        // The follow-up task is timed by a one-second delay, not by the coroutine finishing.
        new Handler(Looper.getMainLooper()).postDelayed(new CompletedFragmentTask(this, 1), 1000L);
    }

    /**
     * i is the column count: 1 for list mode, 2 for grid mode. A new GridLayoutManager is built on
     * each call, so calling again with another count switches the layout.
     */
    public final void setupRecycler(int i) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.info_slide_in_right);
        // Slide-in animation fixed at 500 ms, played on the list by scheduleLayoutAnimation below.
        loadAnimation.setDuration(500L);

        // The result is not used, but the call throws IllegalStateException if the fragment is not
        // attached to an activity.
        this.requireActivity();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), i);
        // CompletedPageListener decides how many columns each row spans.
        gridLayoutManager.setSpanSizeLookup(new CompletedPageListener(this));

        HashTagDetailsBinding binding = this.binding;
        if (binding != null) {
            RecyclerView rv = (RecyclerView) binding.rvVideosList;
            rv.setLayoutManager(gridLayoutManager);
        }
        HashTagDetailsBinding binding2 = this.binding;
        if (binding2 != null) {
            ((RecyclerView) binding2.rvVideosList).setAdapter(adapter);
        }

        HashTagDetailsBinding binding3 = this.binding;
        if (binding3 != null) {
            ((RecyclerView) binding3.rvVideosList).setAnimation(loadAnimation);
        }

        // Runs the layout animation on the next layout pass, after the adapter and layout manager
        // have been set.
        HashTagDetailsBinding binding4 = this.binding;
        if (binding4 != null) {
            RecyclerView rv = (RecyclerView) binding4.rvVideosList;
            rv.scheduleLayoutAnimation();
        }
    }

    /**
     * Only raises a flag on the view model; any clearing is done by whatever observes
     * clearRequested.
     */
    @Override
    public final void onClear() {
        getViewModel().clearRequested.setValue(Boolean.TRUE);
    }

    /**
     * Opens a completed item. If its file exists, the file is renamed to the item's name first. If
     * the file is missing, the item's record is deleted instead.
     */
    public final void playBucket(VideoDetailsBucket bucket, File file) {
        if (file != null && file.exists()) {
            AppUtils.cancelAllNotifications(requireContext());
            boolean success = false;
            String videoName;
            String newName = null;
            // The stored name without its last extension, for example song.mp3 becomes song; a
            // null bucket or name gives an empty string below.
            if (bucket != null && (videoName = bucket.getVideoName()) != null) {
                newName = StringsKt.substringBeforeLast(videoName, ".", videoName);
            }

            // Same API 29 split as saveToGallery, but here the boolean result decides what happens
            // next.
            if (Build.VERSION.SDK_INT <= 29) {
                success = AppUtils.renameFileWithExtension(this.requireActivity(), file, newName == null ? "" : newName, true);
            } else {
                success = AppUtils.renameMediaFile(this.requireActivity(), file, newName == null ? "" : newName);
            }

            // The select coroutine runs only after a successful rename; on failure, task 2 is
            // posted to the main looper.
            if (success) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CompletedItemSelectCoroutine(this, bucket, null));
            } else {
                new Handler(Looper.getMainLooper()).post(new CompletedFragmentTask(this, 2));
            }
        } else {
            // A missing or null file deletes the record by its ID; a null bucket passes ID 0.
            deleteBucket(bucket != null ? bucket.getId() : 0);
        }
    }

    /** A single completed video with its stored file (CompletedBucketsCoroutine), as playBucket. */
    public final void processVideo(VideoDetailsBucket bucket, File file) {
        playBucket(bucket, file);
    }

    /**
     * Deletes the record with ID i on a standalone IO scope that does not depend on the fragment's
     * lifecycle.
     */
    public final void deleteBucket(int i) {
        BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CompletedRemoveItemTask(this, i, null));
    }

    /**
     * Shows or hides the clHideTitle header; a missing binding makes it do nothing.
     */
    public final void setDeleteVisible(boolean visible) {
        if (visible) {
            HashTagDetailsBinding binding = this.binding;
            if (binding != null) {
                ((ConstraintLayout) binding.clHideTitle).setVisibility(View.VISIBLE);
            }
        } else {
            HashTagDetailsBinding binding2 = this.binding;
            if (binding2 != null) {
                ((ConstraintLayout) binding2.clHideTitle).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the list of allItems entries from the given source. Items with a browser URL match on
     * host name or URL; items without one match on host name or a per-platform video-URL pattern.
     * The result is pushed to the adapter and to UrlClassifier.history, and the empty state is
     * shown when it is empty.
     */
    public final void filterByHost(String targetHost) {
        ArrayList<VideoDetailsBucket> allItems2 = this.allItems;
        // An empty allItems goes straight to the empty state, so the adapter keeps its current
        // items.
        if (!allItems2.isEmpty()) {
            ArrayList<VideoDetailsBucket> arrayList = new ArrayList<>();
            Iterator<VideoDetailsBucket> it = allItems2.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            while (it.hasNext()) {
                VideoDetailsBucket next = it.next();

                String hostName = next.getHostName();
                String videoUrl = next.getVideoUrl();
                String browserUrl = next.getBrowserUrl();

                // Lower-cased with Locale.ROOT so the result does not depend on the device
                // language.
                String targetLower = targetHost != null ? targetHost.toLowerCase(Locale.ROOT) : null;

                // Items that have a browser URL are tested against their host name and that URL. Items without one go
                // through the per-platform checks below.
                if (browserUrl != null) {
                    // Both sides are lower-cased and then compared exactly; for example host
                    // YouTube and target youtube match.
                    String hostLower2 = hostName != null ? hostName.toLowerCase(Locale.ROOT) : null;
                    String targetLower2 = targetHost != null ? targetHost.toLowerCase(Locale.ROOT) : null;
                    if (StringsKt.equals(hostLower2, targetLower2, false)) {
                        arrayList.add(next);
                    } else {
                        StringBuilder sb = new StringBuilder();
                        String rootLower = null;
                        if (targetHost != null) {
                            Locale rootLocale = Locale.ROOT;
                            rootLower = targetHost.toLowerCase(rootLocale);
                        }
                        sb.append(rootLower);
                        sb.append('.');
                        // Target names are lower-cased but the URL is not, so an upper-case domain
                        // in the URL does not match.
                        if (StringsKt.contains(next.getBrowserUrl().toString(), sb.toString(), false)) {
                            arrayList.add(next);
                        }
                    }
                } else {
                    boolean isTwitter = StringsKt.equals(targetLower, "twitter", true);

                    if (isTwitter) {
                        if ((StringsKt.equals(hostName, targetLower, true)) ||
                            StringsKt.contains(videoUrl, "https://video.twimg.", false)) {
                            arrayList.add(next);
                        }
                    } else {
                        boolean isVimeo = StringsKt.equals(targetLower, "vimeo", true);

                        if (isVimeo) {
                            if ((StringsKt.equals(hostName, targetLower, true)) ||
                                StringsKt.contains(videoUrl, "https://vod.", false)) {
                                arrayList.add(next);
                            }
                        } else {
                            boolean isFacebook = StringsKt.equals(targetLower, "facebook", true);

                            if (isFacebook) {
                                if ((StringsKt.equals(hostName, targetLower, true)) ||
                                    StringsKt.contains(videoUrl, "https://video.f", false)) {
                                    arrayList.add(next);
                                }
                            } else {
                                boolean isDailymotion = StringsKt.equals(targetLower, "dailymotion", true);

                                if (isDailymotion) {
                                    if ((StringsKt.equals(hostName, targetLower, true)) ||
                                        StringsKt.contains(videoUrl, "dailymotion.com", false)) {
                                        arrayList.add(next);
                                    }
                                } else {
                                    boolean isInstagram = StringsKt.equals(targetLower, "instagram", true);

                                    if (isInstagram) {
                                        if ((StringsKt.equals(hostName, targetLower, true)) ||
                                            StringsKt.contains(videoUrl, "https://instagram.", false)) {
                                            arrayList.add(next);
                                        }
                                    } else {
                                        boolean isPinterest = StringsKt.equals(targetLower, "pinterest", true);

                                        if (isPinterest) {
                                            if ((StringsKt.equals(hostName, targetLower, true)) ||
                                                StringsKt.contains(videoUrl, "https://v.pin", false)) {
                                                arrayList.add(next);
                                            }
                                        } else {
                                            boolean isImdb = StringsKt.equals(targetLower, "imdb", true);

                                            if (isImdb) {
                                                if ((StringsKt.equals(hostName, targetLower, true)) ||
                                                    StringsKt.contains(videoUrl, "https://imdb-", false)) {
                                                    arrayList.add(next);
                                                }
                                            } else {
                                                // Likee targets add nothing in this chain; such
                                                // items are caught by the check after the chain.
                                                boolean isLikee = StringsKt.equals(targetLower, "likee", true) || StringsKt.equals(targetHost, "Likee", true);

                                                if (!isLikee) {
                                                    boolean isSnapchat = StringsKt.equals(targetLower, "snapchat", true);

                                                    if (isSnapchat) {
                                                        if ((StringsKt.equals(hostName, targetLower, true)) ||
                                                            StringsKt.contains(videoUrl, ".sc-cdn", false)) {
                                                            arrayList.add(next);
                                                        }
                                                    } else {
                                                        boolean isTiktok = StringsKt.equals(targetLower, "tiktok", true);

                                                        if (isTiktok) {
                                                            if ((StringsKt.equals(hostName, targetLower, true)) ||
                                                                StringsKt.contains(videoUrl, "https://v16", false)) {
                                                                arrayList.add(next);
                                                            }
                                                        } else {
                                                            boolean isTed = StringsKt.equals(targetLower, "ted", true);

                                                            if (isTed) {
                                                                if ((StringsKt.equals(hostName, targetLower, true)) ||
                                                                    StringsKt.contains(videoUrl, "https://py.tedcdn.com/", false)) {
                                                                    arrayList.add(next);
                                                                }
                                                            } else {
                                                                boolean is9Gag = StringsKt.equals(targetLower, "9gag", true);

                                                                if (is9Gag) {
                                                                    if ((StringsKt.equals(hostName, targetLower, true)) ||
                                                                        StringsKt.contains(videoUrl, "https://img-9gag", false)) {
                                                                        arrayList.add(next);
                                                                    }
                                                                } else {
                                                                    boolean isLinkedin = StringsKt.equals(targetLower, "linkedin", true);

                                                                    if (isLinkedin) {
                                                                        if ((StringsKt.equals(hostName, targetLower, true)) ||
                                                                            StringsKt.contains(videoUrl, "https://dms.licdn", false)) {
                                                                            arrayList.add(next);
                                                                        }
                                                                    } else {
                                                                        boolean isFandom = StringsKt.equals(targetLower, "fandom", true);

                                                                        if (isFandom) {
                                                                            if ((StringsKt.equals(hostName, targetLower, true)) ||
                                                                                StringsKt.contains(videoUrl, "https://cdn.jwplayer.com/", false)) {
                                                                                arrayList.add(next);
                                                                            }
                                                                        } else {
                                                                            // Whatsapp targets also skip the chain. Any other
                                                                            // target name falls through to a plain
                                                                            // case-insensitive host-name test.
                                                                            boolean isWhatsapp = StringsKt.equals(targetLower, "whatsapp", true) || StringsKt.equals(targetHost, "Whatsapp", true);

                                                                            if (!isWhatsapp) {
                                                                                if (StringsKt.equals(hostName, targetLower, true)) {
                                                                                    arrayList.add(next);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Runs after every branch above: matches by host name or by a Likee video URL
                    if ((arrayList.isEmpty() || arrayList.get(arrayList.size() - 1) != next) && (StringsKt.equals(hostName, targetLower, true) || StringsKt.contains(videoUrl, "https://video.like", false))) {
                        // The guard checks reference identity against the last element added, so
                        // an item a branch above already appended is not added twice; for example
                        // a tiktok item matched by its host name appears only once.
                        arrayList.add(next);
                    }
                }
            }

            // Missing preferences count as ASC_Sorting=false, keeping the filter order.
            PreferenceHelper preferenceHelper = getPrefs();
            VideoDetailsAdapter2 adapter2 = this.adapter;
            SharedPreferences preferences = preferenceHelper.prefs;
            // asReversed gives a reversed live view of the list, not a copy. The adapter and
            // UrlClassifier.history get the same ordering.
            if (preferences != null && preferences.getBoolean("ASC_Sorting", false)) {
                adapter2.setItems(CollectionsKt.asReversed(arrayList), this, this.isGridView);
                UrlClassifier.history = CollectionsKt.asReversed(arrayList);
            } else {
                adapter2.setItems(arrayList, this, this.isGridView);
                UrlClassifier.history = arrayList;
            }

            // An empty match list shows the empty state. A non-empty one stores showDelete=true,
            // hides the browse prompt and signals listUpdated.
            if (arrayList.isEmpty()) {
                showEmptyState();
            } else {
                getPrefs().putBoolean2("showDelete", true);
                HashTagDetailsBinding binding = this.binding;
                if (binding != null) {
                    ((RelativeLayout) binding.rlBrowse).setVisibility(View.GONE);
                }
                getViewModel().listUpdated.setValue(Boolean.TRUE);
            }
        } else {
            // Same outcome as an empty match: no items in allItems shows the empty state.
            showEmptyState();
        }
    }

    /**
     * Stores showDelete=false, signals listUpdated, and shows the rl_browse prompt if the view is
     * bound.
     */
    public final void showEmptyState() {
        getPrefs().putBoolean2("showDelete", false);
        getViewModel().listUpdated.setValue(Boolean.TRUE);
        HashTagDetailsBinding binding = this.binding;
        if (binding != null) {
            View view = (RelativeLayout) binding.rlBrowse;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

}
