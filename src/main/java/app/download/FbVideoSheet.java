/*
 * Bottom sheet dialog fragment that shows video entries in a single horizontal row and offers
 * share, copy, download and close actions. onViewCreated does the wiring: it loads an optional
 * native ad, sets up the recycler and adapter, attaches FbSheetClickListener kinds 0 to 3,
 * observes the view model's video list through FbSheetObserver, and adds an item touch listener.
 * collectSelectedVideos hands the selection work to SelectedVideosCollector on an IO coroutine.
 * That collector reads videos, rebuilds selectedVideos and pushes the result to the shared
 * DownloadViewModel. While the sheet is resumed, the web view of the fragment tagged loadWebView
 * is paused, and it is resumed again when the sheet is dismissed.
 */
package app.download;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;

import app.adapter2.HomeAndResolutionAdapter;
import androidx.activity.result.contract.ActivityResultContracts;
import layouts.DownloadBinding;
import app.di.factory.ArgsProvider;
import app.di.factory.ServiceFactoryLambda;
import app.download.tasks.DownloadViewModel;
import app.download.ui.VideoDownloadFragment;
import app.lifecycle.ObserverAdapter;
import app.listeners.SheetItemClickListener;
import app.ui.AdManager;
import app.ui.PreferenceHelper;
import app.ui.RecyclerTouchListener;
import app.ui.StoriesStorage;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FbVideoSheet
extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use checks it for null and skips
     * its view work once the view is gone.
     */
    public DownloadBinding binding;
    public String title;
    /**
     * Set to true in the constructor and never changed here; onDismiss resumes the web view only
     * while it is set.
     */
    public final boolean callbackEnabled;
    public final HomeAndResolutionAdapter adapter;
    /**
     * SelectedVideosCollector scans this list. Entries with selectedVideo set are download
     * candidates, and entries whose resolution is "Audio" are treated as audio tracks.
     */
    public final ArrayList videos;
    /**
     * Cleared and refilled on each collectSelectedVideos run, which happens on an IO thread, then
     * copied into the view model.
     */
    public final ArrayList selectedVideos;
    /**
     * Builds the PreferenceHelper returned by getPrefs on first access.
     */
    public final Lazy prefs$delegate;
    /**
     * Resolved on its first getValue; this sheet, SelectedVideosCollector and DelayedAction all
     * reach the same DownloadViewModel through it.
     */
    public final Lazy viewModelLazy;
    public final ActivityResultLauncher permissionLauncher;

    public FbVideoSheet() {
        this.callbackEnabled = true;
        this.adapter = new HomeAndResolutionAdapter(1);
        this.videos = new ArrayList();
        this.selectedVideos = new ArrayList<>();
        this.prefs$delegate = LazyKt.lazy(new sequences.ProviderFunction(5, this));
        ArgsProvider argsProvider = new ArgsProvider(25, this);
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServiceFactoryLambda(this, 9, argsProvider));
        ActivityResultContracts.RequestMultiplePermissions contractFactory = new ActivityResultContracts.RequestMultiplePermissions();
        // The launcher must be registered here in the constructor, because
        // registerForActivityResult is only allowed before the fragment is created.
        this.permissionLauncher = this.registerForActivityResult(contractFactory, new TrustAllTrustManager(0, this));
    }

    /**
     * Picks permissions by API level. At 34 and above it returns the user-selected visual media
     * permission plus images and video (three entries). At exactly 33 it returns images and video
     * only. Below 33, for example SDK 29, it falls back to legacy read and write external storage.
     */
    public static List<String> getStoragePermissions() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 34) {
            return CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});
        }
        if (sdk == 33) {
            return CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});
        }
        return CollectionsKt.listOf(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    public static List<String> requiredPermissions() {
        return getStoragePermissions();
    }

    /**
     * Each call builds a new IO scope that is not stored, so nothing in this class cancels the
     * launched SelectedVideosCollector.
     */
    public final void collectSelectedVideos() {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectedVideosCollector(this, null));
    }

    public final PreferenceHelper getPrefs() {
        return (PreferenceHelper) this.prefs$delegate.getValue();
    }

    /**
     * On pause, switches the dialog window's animation style to a fixed style resource; the null
     * checks let it run with no dialog, window or attributes.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.windowAnimations = 2132082985;
                }
            }
        }
    }

    /**
     * Keeps the inflated binding so onViewCreated, the listeners and the collector's callers can
     * reach the child views.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DownloadBinding downloadBinding;
        this.binding = downloadBinding = DownloadBinding.inflate(layoutInflater, viewGroup);
        return (ConstraintLayout) downloadBinding.root;
    }

    /**
     * Destroys the native ad held statically in AdManager, which onViewCreated may have loaded
     * into this sheet.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        NativeAd nativeAd = AdManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Finds the fragment tagged loadWebView and pauses its web view while the sheet is in front.
     * This does nothing when the activity is gone or the tag belongs to another fragment type.
     */
    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = this.getActivity();
        VideoDownloadFragment webFragment = null;
        FragmentManager fragmentManager;
        Fragment fragment;
        if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
            fragment = fragmentManager.findFragmentByTag("loadWebView");
        } else {
            fragment = null;
        }
        if (fragment instanceof VideoDownloadFragment) {
            webFragment = (VideoDownloadFragment) fragment;
        }
        if (webFragment != null) {
            webFragment.pauseWebView();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // A native ad is requested only when adConfigSlot24 enables ads. The stored int is read
        // from StoriesStorage prefs and falls back to 0 when those prefs are not set.
        if (ActivitySplash.adConfigSlot24.getEnableAds()) {
            FragmentActivity activity = this.getActivity();
            DownloadBinding downloadBinding = this.binding;
            FrameLayout adContainer = downloadBinding != null ? (FrameLayout) downloadBinding.adContainer : null;
            AdConfigData adConfigData = ActivitySplash.adConfigSlot24;
            SharedPreferences sharedPreferences = StoriesStorage.prefs;
            AdManager.loadNativeAd(activity, adContainer, null, adConfigData,
                    sharedPreferences != null ? sharedPreferences.getInt("nativeVideoToDownloadFbAdHdVideoDownloaderApp", 0) : 0);
        }
        DownloadBinding downloadBinding = this.binding;
        // One span with orientation 0 (horizontal) puts every item in a single scrolling row.
        if (downloadBinding != null) {
            ((RecyclerView) downloadBinding.recyclerView).setLayoutManager(new GridLayoutManager(this.getContext(), 1, 0, false));
        }
        DownloadBinding adapterBinding = this.binding;
        if (adapterBinding != null) {
            ((RecyclerView) adapterBinding.recyclerView).setAdapter(this.adapter);
        }
        DownloadBinding shareBinding = this.binding;
        // Listener kinds 0, 1, 2 and 3 belong to the share, copy, download and close views in that
        // order.
        if (shareBinding != null) {
            ((LinearLayout) shareBinding.shareLayout).setOnClickListener(new FbSheetClickListener(this, 0));
        }
        DownloadBinding copyBinding = this.binding;
        if (copyBinding != null) {
            ((LinearLayout) copyBinding.copyLayout).setOnClickListener(new FbSheetClickListener(this, 1));
        }
        DownloadBinding downloadLayoutBinding = this.binding;
        if (downloadLayoutBinding != null) {
            ((LinearLayout) downloadLayoutBinding.downloadLayout).setOnClickListener(new FbSheetClickListener(this, 2));
        }
        DownloadBinding closeBinding = this.binding;
        if (closeBinding != null) {
            View closeLayout = (ConstraintLayout) closeBinding.closeLayout;
            if (closeLayout != null) {
                closeLayout.setOnClickListener(new FbSheetClickListener(this, 3));
            }
        }
        // The observer is bound to the view lifecycle owner, so it stops receiving updates after
        // onDestroyView, when binding becomes null.
        LiveData videoListLiveData = ((DownloadViewModel) this.viewModelLazy.getValue()).getVideoListLiveData();
        FbSheetObserver observer = new FbSheetObserver(this, 1);
        videoListLiveData.observe(this.getViewLifecycleOwner(), new ObserverAdapter(6, observer));
        DownloadBinding touchBinding = this.binding;
        // The touch listener is given the same RecyclerView it is attached to and routes item taps
        // to SheetItemClickListener.
        if (touchBinding != null) {
            DownloadBinding currentBinding;
            ((RecyclerView) touchBinding.recyclerView).addOnItemTouchListener(new RecyclerTouchListener(this.requireActivity(),
                    (currentBinding = this.binding) != null ? (RecyclerView) currentBinding.recyclerView : null,
                    new SheetItemClickListener(this)));
        }
    }

    /**
     * State 3 opens the sheet fully expanded, and with dragging off the user cannot pull it down;
     * a touch outside still cancels it.
     */
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.requireContext(), this.getTheme());
        bottomSheetDialog.getBehavior().setState(3);
        bottomSheetDialog.getBehavior().setDraggable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        return bottomSheetDialog;
    }

    /**
     * Reverses the pause from onResume by resuming the loadWebView fragment's web view, but only
     * while callbackEnabled is set.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.callbackEnabled) {
            FragmentActivity activity = this.getActivity();
            VideoDownloadFragment webFragment = null;
            FragmentManager fragmentManager;
            Fragment fragment;
            if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
                fragment = fragmentManager.findFragmentByTag("loadWebView");
            } else {
                fragment = null;
            }
            if (fragment instanceof VideoDownloadFragment) {
                webFragment = (VideoDownloadFragment) fragment;
            }
            if (webFragment != null) {
                webFragment.resumeWebView();
            }
        }
    }
}
