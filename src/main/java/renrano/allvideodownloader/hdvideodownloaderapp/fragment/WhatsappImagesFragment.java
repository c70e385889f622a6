/*
 * Shows WhatsApp image statuses in a three-column grid. Below API 30 the images come from the
 * repository's imageStatuses; on API 30 and above they come from the view model's folderImages. On
 * newer devices onResume rebuilds the IO coroutine scope and calls loadFolderFiles. That method
 * picks the saved status folder, publishes its Uri to the view model and starts
 * WhatsappImagesLoader in that scope. loadJob is the parent of scope, so cancelling it in
 * onDestroy or before a reload stops any running load; listImageFiles lists a folder's image
 * documents through the content resolver.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.fragment;

import app.callbacks.OnboardingBinding;

import app.ui.AppUtils;
import app.ui.PreferenceHelper;

import app.download.tasks.DownloadViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

import kotlinx.coroutines.CoroutineScope;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.CloseableKt;

import app.download.ui.ViewModelInitializer;
import app.download.ui.SerializableFragmentTab;
import app.download.ui.WhatsappImagesCallback;
import app.download.ui.UnitCallback;
import app.download.ui.ResetFlagCoroutine;
import app.download.ui.WhatsappImagesLoader;

import kotlin.jvm.functions.Function0;

import sequences.ProviderFunction;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;


import app.download.tasks.FunctionObserver;

public final class WhatsappImagesFragment extends Fragment {
    /**
     * Static, so the flag is shared by every instance of this fragment rather than kept per
     * screen.
     */
    public static boolean isScanning;
    public long lastLoadTime;
    /**
     * Flips on each resume from API 30 on, so a full rescan runs every other resume; below API 30
     * it is never cleared and every resume rescans.
     */
    public boolean shouldRescan  = true;

    public final int limit = 1000;

    public final ArrayList imageItems = new ArrayList<>();
    /** imageItems under the name the shared row click listener reads. */
    public final ArrayList items = imageItems;
    public final ArrayList cachedItems = new ArrayList<>();

    public final ArrayList pendingItems = new ArrayList<>();
    public SerializableFragmentTab itemCallback;
    /**
     * Parent job of scope; a cancelled job cannot start new children, so it is replaced together
     * with scope before each reload.
     */
    public CompletableJob loadJob;
    public final Object viewModel;
    public OnboardingBinding binding;

    /** The hosting activity, as the shared row click listener (ControlClickListener kind 2) takes it. */
    public final androidx.appcompat.app.AppCompatActivity getHostActivity() {
        return (androidx.appcompat.app.AppCompatActivity) getActivity();
    }
    public MultiViewAdapter statusData;
    public M1_2 mediaAdapter;
    public final Lazy preferencesLazy;
    /**
     * IO-dispatched scope whose only parent is loadJob; folder loads launched here outlive the
     * view but not onDestroy.
     */
    public CoroutineScope scope;

    public WhatsappImagesFragment() {
        // LazyThreadSafetyMode.NONE skips locking, so the view model must be read from one thread
        // only; the preferences Lazy below uses the default synchronized mode.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new DispatchLambda(24, this), 2));
        this.preferencesLazy = LazyKt.lazy(new ProviderFunction(15, this));
        // The job is created first because the scope is built from the IO dispatcher plus this
        // job.
        this.loadJob = kotlinx.coroutines.JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        dispatcher.getClass();
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher.plus(this.loadJob));
    }

    // Collects the .png and .jpg documents of a tree URI, skipping .nomedia entries.
    public static final ArrayList listImageFiles(WhatsappImagesFragment fragment, Uri directoryUri) throws IOException {
        fragment.getClass();
        ArrayList imageFiles = new ArrayList();
        // The tree's root document id, used to build the Uri that lists that directory's direct
        // children.
        String documentId = DocumentsContract.getDocumentId(directoryUri);
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(directoryUri, documentId);
        // Cursor column 0 is the document id and column 2 the modification time; only the id is
        // used to build each file Uri.
        String[] projection = new String[]{"document_id", "_display_name", "last_modified"};
        Cursor cursor = fragment.requireActivity().getContentResolver().query(childrenUri, projection, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String lastModified = cursor.getString(2);
                    Uri fileUri = DocumentsContract.buildDocumentUriUsingTree(directoryUri, id);
                    String fileUriString = fileUri.toString();
                    Intrinsics.checkNotNullExpressionValue(fileUriString, "toString(...)");
                    // Skips any entry whose Uri contains .nomedia, and any Uri that renders as an
                    // empty string.
                    if (!StringsKt.contains(fileUriString, ".nomedia", false) && !Intrinsics.areEqual(fileUri.toString(), "")) {
                        String fileName = fileUri.getLastPathSegment();
                        // A Uri with no path segments gives null here; the empty fallback then
                        // fails both extension checks, so that entry is dropped.
                        if (fileName == null) {
                            fileName = "";
                        }

                        // The match is case-sensitive with ignoreCase false, so for example
                        // IMG.jpg is kept but IMG.JPG and IMG.jpeg are not.
                        if (StringsKt.endsWith(fileName, ".png", false) || StringsKt.endsWith(fileName, ".jpg", false)) {
                            imageFiles.add(fileUri.toString());
                        }
                    }
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(cursor, error);
                }
            }
            // Normal path: the cursor is closed here, after the loop has read every row.
            cursor.close();
            return imageFiles;
        }
        else{
            // A null cursor from the provider yields an empty list rather than an error.
            return imageFiles;
        }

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
        this.loadJob.cancel(null);
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Worked sequence on API 30: the first resume rescans and sets the flag false, the second
        // only sets it back to true, and the third rescans again.
        if (shouldRescan) {
            AppUtils.scanWhatsAppStatuses(this.requireContext());
            if (Build.VERSION.SDK_INT >= 30) {
                shouldRescan = false;
                // The reload only runs when the WhatsApp or WhatsApp Business status folder exists
                // on storage.
                if (AppUtils.fileExistsOnStorage("Android/media/com.whatsapp/WhatsApp/Media/.Statuses") || AppUtils.fileExistsOnStorage("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                    MultiViewAdapter adapter = this.statusData;
                    Integer count;
                    if(adapter!=null){
                        List list = (List) adapter.data;
                        count = list.size();
                    }
                    else{
                        count = null;
                    }

                    // The loading layout is shown only when the adapter exists and holds no rows;
                    // a null adapter leaves visibility unchanged.
                    if(count!=null && count==0){
                        this.setLoadingVisible(true);
                    }

                    // Restart the scan scope before reloading the status folder
                    this.loadJob.cancel(null);
                    kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, null);
                    // A fresh job and scope are needed because launching in the cancelled scope
                    // would start nothing.
                    this.loadJob = kotlinx.coroutines.JobKt.Job(null);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    dispatcher.getClass();
                    this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher.plus(this.loadJob));
                    this.loadFolderFiles(new UnitCallback(0));
                }
            }
        } else {
            shouldRescan = true;
        }

        // Runs on every resume, whichever branch was taken above, in the lifecycle scope on the IO
        // dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetFlagCoroutine(2, null));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Shown at once; setLoadingVisible(false) is the matching call that hides it.
        this.setLoadingVisible(true);
        OnboardingBinding listBinding = this.binding;
        if (listBinding != null) {
            RecyclerView recyclerView = (RecyclerView) listBinding.recyclerView;
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }

        this.itemCallback = new SerializableFragmentTab(1, this);
        // requireActivity throws if the fragment is not attached, unlike the null check used by
        // the downloaded-statuses fragment.
        this.mediaAdapter = new M1_2(this.requireActivity(), this.itemCallback);
        // The list source depends on the API level: imageStatuses from the repository below 30, or
        // folderImages filled by the folder loader from 30 on.
        if (Build.VERSION.SDK_INT < 30) {
            LiveData liveData = getViewModel().repository.imageStatuses;
            LifecycleOwner owner = this.getViewLifecycleOwner();
            liveData.observe(owner, new FunctionObserver(14, new WhatsappImagesCallback(this, 0)));
        } else {
            LiveData liveData = this.getViewModel().folderImages;
            LifecycleOwner owner = this.getViewLifecycleOwner();
            liveData.observe(owner, new FunctionObserver(14, new WhatsappImagesCallback(this, 1)));
        }

        // statusRefresh and statusUpdate are observed at every API level, with callback variants 2
        // and 3.
        LiveData liveData = this.getViewModel().statusRefresh;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        liveData.observe(owner, new FunctionObserver(14, new WhatsappImagesCallback(this, 2)));
        liveData = this.getViewModel().statusUpdate;
        owner = this.getViewLifecycleOwner();
        liveData.observe(owner, new FunctionObserver(14, new WhatsappImagesCallback(this, 3)));
    }

    public final DownloadViewModel getViewModel() {
        // The first call builds the view model through the Lazy; later calls return the same
        // instance.
        return (DownloadViewModel)((Lazy)this.viewModel).getValue();
    }

    public final PreferenceHelper getPreferences() {
        Object value = this.preferencesLazy.getValue();
        // Throws if the Lazy produced null, so callers can use the returned helper without a null
        // check.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (PreferenceHelper) value;
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE; with no binding, before onCreateView, the
     * call does nothing.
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
        Uri folderUri = null;
        String folderUriString = null;
        // Picks the saved folder of WhatsApp ("w") or WhatsApp Business ("wb")
        String selectedapp = this.getPreferences().sharedPreferences.getString("whatsapp", "");
        if (selectedapp != null) {
            int hashCode = selectedapp.hashCode();
            // The hashCode test pre-sorts the string before equals confirms it; for example "wb"
            // gives 119 * 31 + 98 = 3787 and so reads WHATSAPP_BUSINESS_FOLDER_URI, while "w"
            // gives 119.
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
        folderUri = folderUriString != null ? Uri.parse(folderUriString) : null;
        this.getViewModel().folderUri = folderUri;
        // The loader starts only on API 30 and above with a folder Uri set; otherwise nothing
        // launches and callback is not passed on.
        if (Build.VERSION.SDK_INT >= 30 && this.getViewModel().folderUri != null) {
            this.setLoadingVisible(true);
            // An empty shared holder handed to the loader, which it can fill while it runs.
            Ref.ObjectRef ref = new Ref.ObjectRef();
            // Launched in this.scope so that onDestroy or the next rescan cancels it through
            // loadJob.
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WhatsappImagesLoader(this, ref, callback, null));
        }

    }
}
