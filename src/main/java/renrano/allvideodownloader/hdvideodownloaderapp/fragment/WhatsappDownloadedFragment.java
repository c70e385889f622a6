/*
 * Shows the WhatsApp statuses that the download view model's repository reports in
 * downloadedStatuses, in a three-column grid. onCreateView inflates the binding. onViewCreated
 * then uses that binding to show the loading layout, set up the grid, build the adapter and
 * subscribe to downloadedStatuses for the lifetime of the view. The callback variant given to that
 * subscription is 0 below API 30 and 1 from API 30 on. Every onResume launches
 * LoadWhatsappStatusCoroutine on the IO dispatcher inside the fragment's lifecycle scope.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.fragment;

import app.callbacks.OnboardingBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;



import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.DispatchLambda;

import com.google.android.gms.internal.measurement.M1_2;

import java.util.ArrayList;

import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;

import app.download.ui.ViewModelInitializer;
import app.download.ui.WhatsappDownloadedCallback;
import app.download.ui.LoadWhatsappStatusCoroutine;
import app.download.ui.SerializableFragmentTab;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

public final class WhatsappDownloadedFragment extends Fragment {
    /**
     * A kotlin Lazy stored as Object; each use casts it back to Lazy and its value to
     * DownloadViewModel, and the first getValue builds the view model.
     */
    public final Object viewModel;
    /**
     * Null until onCreateView runs; onViewCreated checks it before touching the loading layout or
     * the grid.
     */
    public OnboardingBinding binding;

    /** The hosting activity, as the shared row click listener (ControlClickListener kind 2) takes it. */
    public final androidx.appcompat.app.AppCompatActivity getHostActivity() {
        return (androidx.appcompat.app.AppCompatActivity) getActivity();
    }
    /**
     * Stays null when no activity is attached at onViewCreated, since the adapter is built from
     * the activity.
     */
    public M1_2 mediaAdapter;

    public ArrayList items = new ArrayList<>();

    public final int limit = 1000;

    public long lastLoadTime;
    public SerializableFragmentTab itemCallback;

    public WhatsappDownloadedFragment() {
        // LazyThreadSafetyMode.NONE skips locking, so the view model must be read from one thread
        // only, as these lifecycle methods on the main thread do.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new DispatchLambda(23, this), 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        OnboardingBinding inflated = OnboardingBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        return (ConstraintLayout) inflated.root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        LifecycleCoroutineScope owner = LifecycleOwnerKt.getLifecycleScope(this);
        // Runs each time the fragment returns to the foreground; the job belongs to the lifecycle
        // scope, so it is cancelled once the fragment is destroyed.
        BuildersKt.launch(owner, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadWhatsappStatusCoroutine(this, null));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        OnboardingBinding localBinding = this.binding;
        // Visibility 0 is View.VISIBLE, showing the loading layout while statuses load.
        if (localBinding != null) {
            ((LinearLayout) localBinding.loadingLayout).setVisibility(0);
        }

        OnboardingBinding listBinding = this.binding;
        if (listBinding != null) {
            RecyclerView recyclerView = (RecyclerView) listBinding.recyclerView;
            recyclerView.setHasFixedSize(true);
            // Three equal columns; setHasFixedSize tells RecyclerView that item changes do not
            // resize the list view itself.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }

        // Kind 0 of SerializableFragmentTab bound to this fragment; the same object is handed to
        // the adapter below.
        this.itemCallback = new SerializableFragmentTab(0, this);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            this.mediaAdapter = new M1_2(activity, this.itemCallback);
        }

        // Both branches observe the same downloadedStatuses LiveData with the view lifecycle
        // owner, so updates stop when the view is destroyed; only the WhatsappDownloadedCallback
        // variant differs, 0 below API 30 and 1 from API 30 on.
        if (Build.VERSION.SDK_INT < 30) {
            LiveData liveData = ((DownloadViewModel) ((Lazy) this.viewModel).getValue()).repository.downloadedStatuses;
            LifecycleOwner owner = this.getViewLifecycleOwner();
            liveData.observe(owner, new FunctionObserver(13, new WhatsappDownloadedCallback(this, 0)));
        } else {
            LiveData liveData = ((DownloadViewModel) ((Lazy) this.viewModel).getValue()).repository.downloadedStatuses;
            LifecycleOwner owner = this.getViewLifecycleOwner();
            liveData.observe(owner, new FunctionObserver(13, new WhatsappDownloadedCallback(this, 1)));
        }
    }
}
