/*
 * Bottom sheet that lists the videos found on a page so the user can check them and download them
 * together. onCreateView inflates the layout and binds the required views into a LogEventBuilder.
 * onViewCreated may load a native ad, attaches the list to a MultiTypeAdapter, observes the
 * DownloadViewModel and wires click listeners numbered 0 to 5. Selection is held as each video's
 * selectedVideo flag inside selectedVideos, plus the selectAll flag. startBatchDownload launches
 * SelectedVideoBatchJob, which fills batchVideos. While the sheet is resumed, the
 * VideoDownloadFragment tagged "loadWebView" is paused, and it is resumed again when the sheet is
 * dismissed.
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter2.MultiTypeAdapter;
import androidx.activity.result.contract.ActivityResultContracts;
import app.di.factory.ArgsProvider;
import app.di.factory.ServiceFactoryLambda;
import app.download.tasks.CountOnceCoroutine;
import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;
import app.download.ui.VideoDownloadFragment;
import sheets.LogEventBuilder;
import app.ui.AdManager;
import app.ui.RecyclerTouchListener;
import app.ui.StoriesStorage;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import sequences.ProviderFunction;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class VideoSelectionSheet extends BottomSheetDialogFragment {

    /**
     * Null before onCreateView and after onDestroyView, which is why every use below checks it
     * first.
     */
    public LogEventBuilder binding;
    public String pendingUrl;
    /**
     * The videos shown in the list; each item's selectedVideo flag records whether it is checked,
     * and SelectedVideoBatchJob reads these flags.
     */
    public final ArrayList<GeneralVideoInfo> selectedVideos = new ArrayList<>();
    /**
     * Stays at -1 unless set elsewhere; SelectedVideoBatchJob stores it in preferences.
     */
    public int batchId = -1;
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(0);
    /**
     * Rebuilt from scratch by SelectedVideoBatchJob on every run.
     */
    public final ArrayList<GeneralVideoInfo> batchVideos = new ArrayList<>();
    /**
     * Starts true; setSelectAll changes it. startBatchDownload launches the job only while it is
     * true and shows a toast otherwise.
     */
    public boolean selectAll = true;
    /**
     * Set to true in the constructor, so onDismiss always tries to resume the web view.
     */
    public final boolean dismissWebView;
    /**
     * Resolves lazily to the PreferenceHelper that SelectedVideoBatchJob casts it to.
     */
    public final Lazy analytics;
    /**
     * Held as Object but always a Lazy of DownloadViewModel, created in unsynchronized mode;
     * callers cast it twice before use.
     */
    public final Object viewModel;
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;



    public VideoSelectionSheet() {
        this.dismissWebView = true;

        ProviderFunction PROVIDER = new ProviderFunction(6, this);


        this.analytics = LazyKt.lazy(PROVIDER);
        ArgsProvider argsProvider = new ArgsProvider(26, this);
        Lazy lazy_video = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServiceFactoryLambda(this, 10, argsProvider));
        this.viewModel = lazy_video;
        ActivityResultContracts.RequestMultiplePermissions contractFactory = new ActivityResultContracts.RequestMultiplePermissions();
        // Registered in the constructor because registerForActivityResult must be called before
        // the fragment reaches the created state.
        this.permissionLauncher = registerForActivityResult(contractFactory, new TrustAllTrustManager(1, this));


    }

    /**
     * API 34 and above returns three media permissions, including partial visual access. API 33
     * returns images and video. Anything older returns legacy read and write storage permissions.
     */
    public static List<String> getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 34) {
            return CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});
        }
        if (Build.VERSION.SDK_INT == 33) {
            return CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});
        }
        return CollectionsKt.listOf(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }


    @Override
    public final void onPause() {
        super.onPause();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    // Animation style used when the sheet appears and leaves.
                    attributes.windowAnimations = 2132082985;
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        View inflate = inflater.inflate(2131558541, container, false);
        // i always holds the id being looked up, so when a lookup fails the exception below names
        // that exact view.
        int i = 2131361975;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131361975);
        if (linearLayout != null) {
            i = 2131361976;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131361976);
            if (linearLayout2 != null) {
                i = 2131362026;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362026);
                if (linearLayout3 != null) {
                    i = 2131362034;
                    // This view and the two image views below are required to exist but are not
                    // passed to the binding.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362034);
                    if (constraintLayout != null) {
                        i = 2131362169;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362169);
                        if (appCompatImageView != null) {
                            i = 2131362171;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362171);
                            if (appCompatImageView2 != null) {
                                i = 2131362313;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362313);
                                if (frameLayout != null) {
                                    i = 2131362389;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362389);
                                    if (appCompatImageView3 != null) {
                                        i = 2131362711;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362711);
                                        if (appCompatTextView != null) {
                                            i = 2131362712;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362712);
                                            if (appCompatTextView2 != null) {
                                                i = 2131363019;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363019);
                                                if (recyclerView != null) {
                                                    i = 2131363181;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363181);
                                                    if (appCompatTextView3 != null) {
                                                        ConstraintLayout rootView = (ConstraintLayout) inflate;
                                                        // The binding is built only after every lookup has
                                                        // succeeded, so its views are never null.
                                                        this.binding = new LogEventBuilder(rootView, linearLayout, linearLayout2, linearLayout3, frameLayout, appCompatImageView3, appCompatTextView, appCompatTextView2, recyclerView, appCompatTextView3);





                                                        return rootView;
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
        // Reached only when one of the lookups returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Destroys the native ad held statically by AdManager, if there is one, when this fragment
        // is destroyed.
        NativeAd nativeAd = AdManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here lets later callbacks detect that the view is gone through
        // their null checks.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without an activity, or without a VideoDownloadFragment under "loadWebView", nothing is
        // paused.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        FragmentManager supportFragmentManager;
        Fragment d;
        if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
            d = supportFragmentManager.findFragmentByTag("loadWebView");
        } else {
            d = null;
        }
        VideoDownloadFragment fragment = d instanceof VideoDownloadFragment ? (VideoDownloadFragment) d : null;
        if (fragment != null) {
            fragment.pauseWebView();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Ads load only when this ad slot is enabled. The container is null if there is no
        // binding, and the count defaults to 0 when preferences are not initialised.
        if (ActivitySplash.adConfigSlot25.getEnableAds()) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            LogEventBuilder adBinding = binding;
            FrameLayout adContainer = adBinding != null ? (FrameLayout) adBinding.eventMillis : null;
            AdConfigData adConfigSlot25 = ActivitySplash.adConfigSlot25;
            SharedPreferences sharedPreferences = StoriesStorage.prefs;
            int i = sharedPreferences != null ? sharedPreferences.getInt("nativeVideoToDownloadMultipleAdHdVideoDownloaderApp", 0) : 0;


            AdManager.loadNativeAd(activity, adContainer, null, adConfigSlot25, i);
        }
        LogEventBuilder bind = binding;
        if (bind != null) {
            ((RecyclerView) bind.videoRecyclerView).setLayoutManager(new GridLayoutManager(requireContext(), 1));
        }
        LogEventBuilder bind2 = binding;
        if (bind2 != null) {
            ((RecyclerView) bind2.videoRecyclerView).setAdapter(adapter);
        }

        DownloadViewModel downloadViewModel = ((DownloadViewModel) ((Lazy) viewModel).getValue());
        // A fresh LiveData is filled by CountOnceCoroutine on the Default dispatcher. Observing it
        // through LiveData delivers the result to VideoListObserver action 1 on the main thread.
        androidx.lifecycle.MutableLiveData videoCheckedLd = new androidx.lifecycle.MutableLiveData();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CountOnceCoroutine(videoCheckedLd, downloadViewModel, null));
        VideoListObserver showTabListener = new VideoListObserver(this, 1);

        videoCheckedLd.observe(this, new FunctionObserver(1, showTabListener));
        LogEventBuilder bind3 = binding;
        if (bind3 != null) {
            ((LinearLayout) bind3.encodedPayload).setOnClickListener(new VideoSheetClickListener(this, 0));
        }
        LogEventBuilder bind4 = binding;
        if (bind4 != null) {
            ((LinearLayout) bind4.optionLayout).setOnClickListener(new VideoSheetClickListener(this, 1));
        }
        LogEventBuilder bind5 = binding;
        if (bind5 != null) {
            ((LinearLayout) bind5.autoMetadata).setOnClickListener(new VideoSheetClickListener(this, 2));
        }
        LogEventBuilder bind6 = binding;
        if (bind6 != null) {
            ((AppCompatImageView) bind6.uptimeMillis).setOnClickListener(new VideoSheetClickListener(this, 3));
        }
        LogEventBuilder bind7 = binding;
        if (bind7 != null) {
            ((AppCompatTextView) bind7.optionTextView).setOnClickListener(new VideoSheetClickListener(this, 4));
        }
        LogEventBuilder bind8 = binding;
        if (bind8 != null) {
            ((AppCompatTextView) bind8.extraOptionTextView).setOnClickListener(new VideoSheetClickListener(this, 5));
        }
        LogEventBuilder bind9 = binding;
        if (bind9 != null) {
            ((RecyclerView) bind9.videoRecyclerView).addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), (bind9 = binding) != null ? (RecyclerView) bind9.videoRecyclerView : null, new com.google.firebase.messaging.p_2(8, this)));
        }
        ((DownloadViewModel) ((Lazy) viewModel).getValue()).videosLiveData.observe(this, new FunctionObserver(1, new VideoListObserver(this, 2)));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog aVar = new BottomSheetDialog(requireContext(), getTheme());
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded; touching
        // outside cancels it.
        aVar.getBehavior().setState(3);
        aVar.setCanceledOnTouchOutside(true);
        return aVar;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Undoes the pause applied in onResume, using the same tag lookup; a missing activity or
        // fragment skips it.
        if (dismissWebView) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            FragmentManager supportFragmentManager;
            Fragment d;
            if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
                d = supportFragmentManager.findFragmentByTag("loadWebView");
            } else {
                d = null;
            }
            VideoDownloadFragment fragment = d instanceof VideoDownloadFragment ? (VideoDownloadFragment) d : null;
            if (fragment != null) {
                fragment.resumeWebView();
            }
        }
    }

    /**
     * Writes the same flag to every video and then resubmits the whole list to the adapter. For
     * example, setSelectAll(false) unchecks all items and sets selectAll to false, after which
     * startBatchDownload only shows the toast.
     */
    public final void setSelectAll(boolean checked) {
        this.selectAll = checked;
        ArrayList<GeneralVideoInfo> arrayList = this.selectedVideos;
        Iterator<GeneralVideoInfo> it = arrayList.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            it.next().selectedVideo = checked;
        }
        this.adapter.setItemsWithHeader(arrayList,false);

    }

    public final void startBatchDownload() {
        if (this.selectAll) {
            // Runs on the IO dispatcher within the fragment's lifecycle scope, so the job is
            // cancelled if that lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SelectedVideoBatchJob(this, null));
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        String string = getString(2132017784);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The duration argument 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, string, 0).show();
    }
}
