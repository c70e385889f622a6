/*
 * Shows one DP creator category as a three-column grid of frame previews. onCreate reads the
 * category id and builds the adapter before any view exists. onViewCreated then attaches that same
 * adapter to the grid and subscribes it to category list updates.
 */
package app.dpcreator.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.DispatchLambda;
import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;
import app.dpcreator.DpCreatorViewModel;
import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * One category page of the DP creator (ActivityDpTabs' pager, built by SharePagerAdapter with the
 * category id under "category"): a grid of the category's frames. The page shares the activity's
 * DownloadViewModel and fills its grid from the downloaded category list (tabsData) through
 * DispatchLambda branch 13.
 */
public final class DpCreatorState extends Fragment {
    public String selectedCategoryId;
    public DpCreatorViewModel adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the id stays null, and the adapter is still built with that null id.
        this.selectedCategoryId = arguments != null ? arguments.getString("category") : null;
        // Created here rather than in onViewCreated, so the adapter and its loaded images survive
        // the view being destroyed and recreated.
        this.adapter = new DpCreatorViewModel(this.selectedCategoryId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dp_creators, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.dp_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recyclerView.setAdapter(this.adapter);
        FragmentActivity activity = requireActivity();
        // Resolved through Koin against the activity's ViewModelStore, not the fragment's. Every
        // category page therefore shares one DownloadViewModel and its single tabsData.
        DownloadViewModel viewModel = (DownloadViewModel) org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity), null);
        // Tied to the view lifecycle, so updates stop when the view is destroyed. Each new view
        // registers a fresh observer instead of piling them up.
        viewModel.tabsData.observe(getViewLifecycleOwner(), new FunctionObserver(13, new DispatchLambda(this, 13, this.adapter)));
    }
}
