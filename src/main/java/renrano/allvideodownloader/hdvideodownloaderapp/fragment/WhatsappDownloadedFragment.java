package renrano.allvideodownloader.hdvideodownloaderapp.fragment;

import app.callbacks.OnboardingBinding;

import intrinsics.KotlinIntrinsics;

import coroutines.CoroutineLauncher;
import coroutines.DispatcherHolder;

import scopes.IoDispatcher;

import schedulers.SchedulerContext;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.h_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.a0_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.V_2;
import androidx.lifecycle.s_2;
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

import lazyinit.Lazy;
import lazyinit.LazyThreadSafetyMode;

import util.IoUtils;

/**
 * Grid of downloaded WhatsApp statuses, filled from the view model's downloadedStatuses.
 */
public final class WhatsappDownloadedFragment extends Fragment {
    public final Object viewModel;
    public OnboardingBinding binding;
    public M1_2 mediaAdapter;

    public ArrayList items = new ArrayList<>();

    public final int limit = 1000;

    public long lastLoadTime;
    public SerializableFragmentTab itemCallback;

    public WhatsappDownloadedFragment() {
        // LazyThreadSafetyMode.NONE does no locking, so viewModel must only be read from one
        // thread.
        this.viewModel = IoUtils.createLazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new DispatchLambda(23, this), 1));
    }

    /**
     * W() null-checks binding, so views are only touched once this has stored it.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter(inflater, "inflater");
        OnboardingBinding inflated = OnboardingBinding.inflate(v());
        this.binding = inflated;
        return (ConstraintLayout) inflated.root;
    }

    @Override
    public final void S() {
        i0 = true;
        s_2 owner = V_2.e(this);
        SchedulerContext scheduler = DispatcherHolder.scheduler;
        // Each call starts a new status load on the IO dispatcher; earlier loads are not cancelled
        // here.
        CoroutineLauncher.launch(owner, IoDispatcher.dispatcher, new LoadWhatsappStatusCoroutine(this, null), 2);
    }

    @Override
    public final void W(View view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        OnboardingBinding localBinding = this.binding;
        if (localBinding != null) {
            ((LinearLayout) localBinding.loadingLayout).setVisibility(0);
        }

        OnboardingBinding listBinding = this.binding;
        if (listBinding != null) {
            RecyclerView recyclerView = (RecyclerView) listBinding.recyclerView;
            // Tells RecyclerView its size does not depend on adapter contents; the grid has three
            // columns.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(3));
        }

        this.itemCallback = new SerializableFragmentTab(0, this);
        h_2 activity = this.s();
        // mediaAdapter stays null when s() returns null, so later code must allow for that.
        if (activity != null) {
            this.mediaAdapter = new M1_2(activity, this.itemCallback);
        }

        // Both branches observe the same downloadedStatuses; only the callback variant differs (0
        // below API 30, 1 from API 30).
        if (Build.VERSION.SDK_INT < 30) {
            F_2 liveData = ((DownloadViewModel) ((Lazy) this.viewModel).getValue()).repository.downloadedStatuses;
            a0_2 owner = this.A();
            liveData.d(owner, new FunctionObserver(13, new WhatsappDownloadedCallback(this, 0)));
        } else {
            F_2 liveData = ((DownloadViewModel) ((Lazy) this.viewModel).getValue()).repository.downloadedStatuses;
            a0_2 owner = this.A();
            liveData.d(owner, new FunctionObserver(13, new WhatsappDownloadedCallback(this, 1)));
        }
    }
}
