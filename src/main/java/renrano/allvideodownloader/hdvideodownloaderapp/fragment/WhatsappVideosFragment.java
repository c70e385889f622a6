/*
 * Shows WhatsApp video statuses in a three-column grid. Below API 30 the videos come from the
 * repository's videoStatuses; from API 30 on they come from the view model's folderVideos. On
 * newer devices onResume replaces loadJob and the IO scope, then calls loadFolderFiles. That
 * method publishes the saved folder Uri to the view model and starts WhatsappVideosLoader in that
 * scope with the folder string and a completion callback. Cancelling loadJob in onDestroy or
 * before a reload stops any load still running; the binding, view model and preferences are shared
 * by the lifecycle methods and setLoadingVisible.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.fragment;

import app.callbacks.OnboardingBinding;

import app.ui.AppUtils;
import app.ui.PreferenceHelper;

import app.download.tasks.DownloadViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

import kotlinx.coroutines.CoroutineScope;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.DispatchLambda;

import app.adapter2.MultiViewAdapter;

import kotlinx.coroutines.CoroutineDispatcher;

import com.google.android.gms.internal.measurement.M1_2;

import java.util.ArrayList;
import java.util.List;

import app.download.ui.WhatsappListingCallback;
import app.download.ui.DelayResetCoroutine;
import callbacks.WhatsappVideosLoader;
import app.download.ui.ViewModelInitializer;
import app.download.ui.SerializableFragmentTab;
import app.download.ui.UnitCallback;

import kotlin.jvm.functions.Function0;

import sequences.ProviderFunction;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;


import app.download.tasks.FunctionObserver;

public final class WhatsappVideosFragment extends Fragment {
    /**
     * IO-dispatched scope whose parent is loadJob; it is rebuilt on each reload because a
     * cancelled scope starts no new work.
     */
    public CoroutineScope scope;
    public CompletableJob loadJob;
    public final Object viewModel;
    public final Lazy preferencesLazy;
    /**
     * Static, so the flag is shared by every instance of this fragment rather than kept per
     * screen.
     */
    public static boolean isScanning;
    /**
     * Flips on each resume from API 30 on, so a rescan runs every other resume; below API 30 it
     * stays true and every resume rescans.
     */
    public boolean shouldRescan = true;
    public final int limit = 1000;

    public final ArrayList videoItems = new ArrayList<>();
    /** videoItems under the name the shared row click listener reads. */
    public final ArrayList items = videoItems;
    public MultiViewAdapter videoData;

    public final ArrayList cachedItems = new ArrayList<>();

    public ArrayList pendingItems = new ArrayList<>();

    public long lastLoadTime;
    public SerializableFragmentTab itemCallback;
    public M1_2 videoAdapter;
    public OnboardingBinding binding;

    /** The hosting activity, as the shared row click listener (ControlClickListener kind 2) takes it. */
    public final androidx.appcompat.app.AppCompatActivity getHostActivity() {
        return (androidx.appcompat.app.AppCompatActivity) getActivity();
    }

    public WhatsappVideosFragment() {
        // LazyThreadSafetyMode.NONE skips locking, so the view model must be read from one thread
        // only; the preferences Lazy uses the default synchronized mode.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new DispatchLambda(26, this), 4));
        this.preferencesLazy = LazyKt.lazy(new ProviderFunction(17, this));
        this.loadJob = kotlinx.coroutines.JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        dispatcher.getClass();
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher.plus(this.loadJob));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        OnboardingBinding inflated = OnboardingBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        return (ConstraintLayout) inflated.root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the parent job and the scope so a folder load still running cannot reach this
        // fragment after it is destroyed.
        this.loadJob.cancel(null);
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Worked sequence on API 30: the first resume rescans and sets the flag false, the next
        // only sets it true, and the one after rescans again.
        if (shouldRescan) {
            AppUtils.scanWhatsAppStatuses(this.requireContext());
            if (Build.VERSION.SDK_INT >= 30) {
                shouldRescan = false;
                // The reload only runs when the WhatsApp or WhatsApp Business status folder exists
                // on storage.
                if (AppUtils.fileExistsOnStorage("Android/media/com.whatsapp/WhatsApp/Media/.Statuses") || AppUtils.fileExistsOnStorage("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                    MultiViewAdapter video = this.videoData;
                    Integer count;
                    if(video!=null){
                        List list = (List) video.data;
                        count = list.size();
                    }
                    else{
                        count=null;
                    }

                    // The empty branch leaves visibility as it is when there is no adapter or it
                    // has rows; only an existing, empty adapter shows the loading layout.
                    if(count==null || count!=0){

                    }
                    else {
                        this.setLoadingVisible(true);
                    }

                    // Restart the scan scope before reloading the status folder
                    this.loadJob.cancel(null);
                    kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, null);
                    // A fresh job and scope replace the cancelled ones, since launching in a
                    // cancelled scope would start nothing.
                    this.loadJob = kotlinx.coroutines.JobKt.Job(null);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    dispatcher.getClass();
                    this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher.plus(this.loadJob));
                    this.loadFolderFiles(new UnitCallback(3));
                }
            }
        } else {
            shouldRescan = true;
        }


        // Runs on every resume, whichever branch was taken above, in the lifecycle scope on the IO
        // dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayResetCoroutine(2, null));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.setLoadingVisible(true);
        OnboardingBinding listBinding = this.binding;
        if (listBinding != null) {
            RecyclerView recyclerView = (RecyclerView) listBinding.recyclerView;
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }

        this.itemCallback = new SerializableFragmentTab(2, this);
        // requireActivity throws if the fragment is not attached when the view is created.
        this.videoAdapter = new M1_2(this.requireActivity(), this.itemCallback);
        // The list source depends on the API level: videoStatuses from the repository below 30,
        // folderVideos filled by the folder loader from 30 on.
        if (Build.VERSION.SDK_INT < 30) {
            LiveData liveData = getViewModel().repository.videoStatuses;
            LifecycleOwner owner = this.getViewLifecycleOwner();
            liveData.observe(owner, new FunctionObserver(15, new WhatsappListingCallback(this, 0)));
        } else {
            LiveData liveData = this.getViewModel().folderVideos;
            LifecycleOwner owner = this.getViewLifecycleOwner();
            liveData.observe(owner, new FunctionObserver(15, new WhatsappListingCallback(this, 1)));
        }

        // statusRefresh and statusUpdate are observed at every API level, with callback variants 2
        // and 3.
        LiveData liveData = this.getViewModel().statusRefresh;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        liveData.observe(owner, new FunctionObserver(15, new WhatsappListingCallback(this, 2)));
        liveData = this.getViewModel().statusUpdate;
        owner = this.getViewLifecycleOwner();
        liveData.observe(owner, new FunctionObserver(15, new WhatsappListingCallback(this, 3)));
    }

    public final DownloadViewModel getViewModel() {
        return (DownloadViewModel)((Lazy)this.viewModel).getValue();
    }

    public final PreferenceHelper getPreferences() {
        Object value = this.preferencesLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (PreferenceHelper) value;
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE; before onCreateView the binding is null and
     * the call does nothing.
     */
    public final void setLoadingVisible(boolean visible) {
        if (visible) {
            OnboardingBinding shownBinding = this.binding;
            if (shownBinding != null) {
                ((LinearLayout) shownBinding.loadingLayout).setVisibility(0);
                return;
            }
        } else {
            OnboardingBinding hiddenBinding = this.binding;
            if (hiddenBinding != null) {
               ((LinearLayout) hiddenBinding.loadingLayout).setVisibility(8);
            }
        }

    }

    public final void loadFolderFiles(Function0 callback) {
        String folderUriString = null;
        // Picks the saved folder of WhatsApp ("w") or WhatsApp Business ("wb")
        String selectedapp = this.getPreferences().sharedPreferences.getString("whatsapp", "");
        if (selectedapp != null) {
            int hashCode = selectedapp.hashCode();
            // The hashCode test pre-sorts the string before equals confirms it; for example "wb"
            // gives 119 * 31 + 98 = 3787 and reads WHATSAPP_BUSINESS_FOLDER_URI.
            if (hashCode != 119) {
                if (hashCode == 3787 && selectedapp.equals("wb")) {
                    folderUriString = this.getPreferences().sharedPreferences.getString("WHATSAPP_BUSINESS_FOLDER_URI", "");
                } else {
                    folderUriString = this.getPreferences().sharedPreferences.getString("FOLDER_URI", "");
                }
            } else if (selectedapp.equals("w")) {
                folderUriString = this.getPreferences().sharedPreferences.getString("FOLDER_URI", "");
            } else {
                folderUriString = this.getPreferences().sharedPreferences.getString("FOLDER_URI", "");
            }
        } else {
            folderUriString = this.getPreferences().sharedPreferences.getString("FOLDER_URI", "");
        }

        // Null only when the stored string is null; the parsed Uri is stored on the view model
        // even when no load follows.
        Uri folderUri = folderUriString != null ? Uri.parse(folderUriString) : null;
        this.getViewModel().folderUri = folderUri;
        // Only on API 30 and above with a folder Uri set is the loader started; otherwise callback
        // is never passed on.
        if (Build.VERSION.SDK_INT >= 30 && this.getViewModel().folderUri != null) {
            this.setLoadingVisible(true);
            Ref.ObjectRef ref = new Ref.ObjectRef();
            // Besides the shared holder and callback, the loader also receives the raw folder
            // string; launching in this.scope lets loadJob cancel it.
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WhatsappVideosLoader(this, ref, folderUriString, callback, null));
        }

    }
}
