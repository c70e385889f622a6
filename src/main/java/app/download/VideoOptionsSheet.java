/*
 * A bottom-sheet fragment that lists a page's detected videos by resolution and starts downloads
 * for the entries the user has selected. Once the view exists, the view model's videoInfoList is
 * observed. Taps on the download, copy link, share, header, close and loading views go to
 * DialogClickListener2, each with its own mode. A second BottomSheetDialog, built from
 * DialogSheetBinding, carries close and confirm buttons. startDownloads gives each selected entry
 * a network type, a Wi-Fi preference and a target file, then launches ExistingFileDownloadStarter
 * on the IO dispatcher. launchBackgroundJob clears isActive, which controls whether dismissing the
 * sheet notifies the host VideoDownloadFragment.
 */
package app.download;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import app.adapter2.HomeAndResolutionAdapter;
import app.analytics.Dispatcher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.di.factory.ArgsProvider;
import app.di.factory.ServiceFactoryLambda;
import app.download.tasks.DownloadViewModel;
import app.download.ui.VideoDownloadFragment;
import app.ui.AdManager;
import app.ui.AppUtils;
import app.ui.PreferenceHelper;
import app.ui.RecyclerTouchListener;
import app.ui.StoriesStorage;
import kotlin.collections.CollectionsKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import layouts.DownloadBinding;
import observers.TabsLiveDataObserver;
import sequences.ProviderFunction;
import sheets.DialogSheetBinding;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import kotlinx.coroutines.Dispatchers;

public final class VideoOptionsSheet extends BottomSheetDialogFragment {
    /**
     * Built in onViewCreated from the sheet binding and separate from the fragment's own dialog
     * from onCreateDialog. It is null before then, which resetProgress checks.
     */
    public BottomSheetDialog dialog;
    public DialogSheetBinding sheetBinding;

    /**
     * Built lazily on first use with the default synchronized lazy. getPrefsHolder unwraps it.
     */
    public final Lazy prefsHolder;

    public final HomeAndResolutionAdapter adapter = new HomeAndResolutionAdapter(1);
    /**
     * startDownloads reads this list and acts only on entries whose selectedVideo flag is set.
     */
    public final ArrayList<GeneralVideoInfo> videoList = new ArrayList<>();
    public String pageUrl = "";
    public String pageTitle = "";
    /**
     * Runs posted work on the main thread. onDestroy removes every pending callback, so none runs
     * after the fragment is gone.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final int pollIntervalMs = 500;
    /**
     * Stays true until launchBackgroundJob clears it. While true, onDismiss notifies the host
     * fragment.
     */
    public boolean isActive = true;
    /**
     * Typed as Object but holds a Lazy, so each use casts to Lazy and then to DownloadViewModel.
     */
    public final Object viewModel;
    public DownloadBinding binding;
    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the fragment is created.
     */
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;
    public GeneralVideoInfo videoInfo;
    public long startedAt;
    /**
     * -1 means no FFmpeg session is running. cancelSession checks this value and resets it to -1.
     */
    public long sessionId = -1L;

    public VideoOptionsSheet() {
        super();
        final int i = 4;
        this.prefsHolder = LazyKt.lazy(new ProviderFunction(i, this));
        final ArgsProvider argsProvider = new ArgsProvider(24, this);
        final int i3 = 8;
        // LazyThreadSafetyMode.NONE skips locking, so the first read must not race across threads.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServiceFactoryLambda(this, i3, argsProvider));
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new DownloadCallbacks(this));
    }

    // Launches the background job on the IO dispatcher and marks the sheet as no longer showing.
    public static final void launchBackgroundJob(final VideoOptionsSheet sheet) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(sheet), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DownloadStarter(sheet, null));
        // Clearing isActive before the sheet is dismissed stops onDismiss from calling the host's
        // onOptionsDismissed. postValue lets the view model be updated from any thread.
        sheet.isActive = false;
        ((DownloadViewModel) ((Lazy) sheet.viewModel).getValue()).sheetShowing.postValue(Boolean.FALSE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                final WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    // Swaps the window animation style while paused. The value is a style
                    // resource.
                    attributes.windowAnimations = 2132082985;
                }
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is kept for all later view access and its root becomes the fragment's view.
        return (ConstraintLayout) (this.binding = DownloadBinding.inflate(layoutInflater, viewGroup)).root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.mainHandler.removeCallbacksAndMessages(null);
        // Stops any running FFmpeg session so it does not outlive the fragment.
        cancelSession();
        final NativeAd nativeAd = AdManager.nativeAd;
        if (nativeAd != null) {
            // The native ad is shared through AdManager and is destroyed together with this sheet.
            nativeAd.destroy();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so no view is held after destruction. Every later use checks for null or throws
        // through checkNotNull.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        final AppCompatActivity s = (AppCompatActivity) getActivity();
        VideoDownloadFragment videoDownloadFragment = null;
        final FragmentManager l;
        final Fragment fragment;
        // The host is looked up by the tag "loadWebView" and is notified only if it is a
        // VideoDownloadFragment.
        if (s != null && (l = s.getSupportFragmentManager()) != null) {
            fragment = l.findFragmentByTag("loadWebView");
        } else {
            fragment = null;
        }
        if (fragment instanceof VideoDownloadFragment) {
            videoDownloadFragment = (VideoDownloadFragment) fragment;
        }
        if (videoDownloadFragment != null) {
            videoDownloadFragment.onOptionsResumed();
        }
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Ads load only when the config enables them. The slot index comes from preferences and is
        // 0 when the preferences are unavailable.
        if (ActivitySplash.adConfigSlot23.getEnableAds()) {
            final AppCompatActivity s = (AppCompatActivity) getActivity();
            final FrameLayout c;
            if (this.binding != null) {
                c = (FrameLayout) this.binding.adContainer;
            } else {
                c = null;
            }
            int i = 0;
            if (StoriesStorage.prefs != null) {
                i = StoriesStorage.prefs.getInt("nativeVideoToDownloadAdHdVideoDownloaderApp", 0);
            }
            AdManager.loadNativeAd(s, c, null, ActivitySplash.adConfigSlot23, i);
        }
        this.sheetBinding = DialogSheetBinding.inflate(getLayoutInflater());
        this.dialog = new BottomSheetDialog(requireContext());
        final BottomSheetDialog dialog = this.dialog;
        RelativeLayout sheetRoot;
        if (this.sheetBinding != null) {
            sheetRoot = (RelativeLayout) this.sheetBinding.root;
        } else {
            sheetRoot = null;
        }
        // Throws if the sheet binding failed to inflate, before the dialog gets a content view.
        Intrinsics.checkNotNull(sheetRoot);
        dialog.setContentView(sheetRoot);
        // DialogClickListener2's mode picks the action. Here 7 is close and 0 is confirm, and the
        // rows below use 1 to 6.
        if (this.sheetBinding != null) {
            ((AppCompatImageView) this.sheetBinding.closeButton).setOnClickListener(new DialogClickListener2(this, 7));
        }
        if (this.sheetBinding != null) {
            ((MaterialButton) this.sheetBinding.confirmButton).setOnClickListener(new DialogClickListener2(this, 0));
        }
        // A grid with one span lays the resolutions out as a single column.
        if (this.binding != null) {
            ((RecyclerView) this.binding.resolutionList).setLayoutManager(new GridLayoutManager(requireContext(), 1));
        }
        if (this.binding != null) {
            ((RecyclerView) this.binding.resolutionList).setAdapter(this.adapter);
        }
        if (this.binding != null) {
            ((LinearLayout) this.binding.downloadLayout).setOnClickListener(new DialogClickListener2(this, 1));
        }
        if (this.binding != null) {
            ((LinearLayout) this.binding.copyLinkLayout).setOnClickListener(new DialogClickListener2(this, 2));
        }
        if (this.binding != null) {
            ((LinearLayout) this.binding.shareLayout).setOnClickListener(new DialogClickListener2(this, 3));
        }
        if (this.binding != null) {
            final View headerView = (ConstraintLayout) this.binding.headerLayout;
            // The header view is null-checked separately before its listener is set.
            if (headerView != null) {
                headerView.setOnClickListener(new DialogClickListener2(this, 4));
            }
        }
        if (this.binding != null) {
            ((AppCompatImageView) this.binding.closeButton).setOnClickListener(new DialogClickListener2(this, 5));
        }
        if (this.binding != null) {
            ((LinearLayout) this.binding.loadingLayout).setOnClickListener(new DialogClickListener2(this, 6));
        }
        ((DownloadViewModel) ((Lazy) this.viewModel).getValue()).videoInfoList.observe(getViewLifecycleOwner(), new TabsLiveDataObserver(5, new VideoListCallback(this, 2)));
        if (this.binding != null) {
            // Both locals refer to the same resolution list, which serves as host and target of
            // the touch listener handled by Dispatcher.
            final RecyclerView recyclerView = (RecyclerView) this.binding.resolutionList;
            RecyclerView recyclerView2;
            if (this.binding != null) {
                recyclerView2 = (RecyclerView) this.binding.resolutionList;
            } else {
                recyclerView2 = null;
            }
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), recyclerView2, new Dispatcher(5, this)));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The sheet opens expanded (state 3), cannot be dragged, and closes on a tap outside.
        final BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setDraggable(false);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        VideoDownloadFragment videoDownloadFragment = null;
        // Skipped after launchBackgroundJob, so starting a download does not trigger the host's
        // dismissal handling.
        if (this.isActive) {
            final AppCompatActivity s = (AppCompatActivity) getActivity();
            final FragmentManager l;
            final Fragment fragment;
            if (s != null && (l = s.getSupportFragmentManager()) != null) {
                fragment = l.findFragmentByTag("loadWebView");
            } else {
                fragment = null;
            }
            if (fragment instanceof VideoDownloadFragment) {
                videoDownloadFragment = (VideoDownloadFragment) fragment;
            }
            if (videoDownloadFragment != null) {
                videoDownloadFragment.onOptionsDismissed();
            }
        }
    }

    public final PreferenceHelper getPrefsHolder() {
        final Object value = this.prefsHolder.getValue();
        // getValue is required to be non-null here, so the holder is never returned as null.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (PreferenceHelper) value;
    }

    public static List getRequiredPermissions() {
        // API 34 and above request three media permissions, API 33 requests the two media
        // permissions, and lower levels request read and write external storage.
        final int sdk_INT = Build.VERSION.SDK_INT;
        if (sdk_INT >= 34) {
            return CollectionsKt.listOf(new String[] { "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO" });
        }
        if (sdk_INT == 33) {
            return CollectionsKt.listOf(new String[] { "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO" });
        }
        return CollectionsKt.listOf(new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" });
    }

    /** Same as launchBackgroundJob: starts the download of videoInfo. */
    public static final void loadVideoInfo(final VideoOptionsSheet sheet) {
        launchBackgroundJob(sheet);
    }

    public final FragmentActivity getHostActivity() {
        return requireActivity();
    }

    /** Closes the progress sheet after a failed or skipped download. */
    public final void resetProgress() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public final void refreshList() {
        // DownloadStateUpdater mode 0 runs on the main thread. It is dropped if still pending when
        // onDestroy clears the handler.
        this.mainHandler.post(new DownloadStateUpdater(this, 0));
    }

    public final void cancelSession() {
        if (this.sessionId != -1L) {
            // Resetting to -1 makes a second call a no-op.
            FFmpegKitConfig.nativeFFmpegCancel(this.sessionId);
            this.sessionId = -1L;
        }
    }

    public final void startDownloads() {
        for (GeneralVideoInfo videoInfo : videoList) {
            // Each selected entry gets its own launch, so several downloads can run at once.
            if (videoInfo.selectedVideo) {
                // The network type is "wifi" for a Wi-Fi transport, otherwise "mobileData" for a
                // cellular one. It stays "noNetwork" when there is no service, no active network
                // capabilities or neither transport.
                final Object systemService = requireActivity().getSystemService("connectivity");
                final ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
                String s2 = "noNetwork";
                if (connectivityManager != null) {
                    final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    if (networkCapabilities != null) {
                        if (networkCapabilities.hasTransport(1)) {
                            s2 = "wifi";
                        } else if (networkCapabilities.hasTransport(0)) {
                            s2 = "mobileData";
                        }
                    }
                }
                Boolean value;
                // value is null when the preferences are missing. Otherwise it is the stored
                // "isWifi" flag, which defaults to false.
                if (this.getPrefsHolder().prefs != null) {
                    value = this.getPrefsHolder().prefs.getBoolean("isWifi", false);
                }
                else {
                    value = null;
                }
                // A resolution of exactly "Audio" gives an .mp3 name and anything else, including
                // null, gives .mp4. For example, videoName "clip" at "720p" gives "clip.mp4".
                final String d = Intrinsics.areEqual(videoInfo.videoResolution, "Audio")
                    ? StringsKt.append(new StringBuilder(), videoInfo.videoName, ".mp3").toString()
                    : StringsKt.append(new StringBuilder(), videoInfo.videoName, ".mp4").toString();
                String string = "";
                File file;
                // API 30 and above use the scoped download directory and lower levels use the
                // legacy one. Both take the "downloadLocation" preference, or "" when it is
                // absent, and append '/' and the file name.
                if (Build.VERSION.SDK_INT >= 30) {
                    final StringBuilder sb = new StringBuilder();
                    if (this.getPrefsHolder().prefs != null) {
                        final String string2 = this.getPrefsHolder().prefs.getString("downloadLocation", "");
                        if (string2 != null) {
                            string = string2;
                        }
                    }
                    file = new File(sb.append(AppUtils.scopedDownloadDir(string).getAbsolutePath()).append('/').append(d).toString());
                }
                else {
                    final StringBuilder sb2 = new StringBuilder();
                    if (this.getPrefsHolder().prefs != null) {
                        final String string3 = this.getPrefsHolder().prefs.getString("downloadLocation", "");
                        if (string3 != null) {
                            string = string3;
                        }
                    }
                    file = new File(sb2.append(AppUtils.legacyDownloadDir(string).getAbsolutePath()).append('/').append(d).toString());
                }
                final String networkType = s2;
                // Runs on the IO dispatcher within the fragment's lifecycle scope, so each job is
                // cancelled when that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ExistingFileDownloadStarter(file, value, networkType, this, videoInfo, null));
            }
        }
    }
}
