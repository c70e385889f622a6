/*
 * Lists video details in a single-column RecyclerView and lets the user select several of them.
 * onCreateView builds the binding; onViewCreated optionally loads a banner ad, starts a repository
 * task through the view model, observes the view model's videoDetails and wires the toolbar,
 * cancel button, floating button and search view. Checks arrive through onItemChecked, which keeps
 * selectedItems, the toolbar count and the visibility of the button and search view in step, while
 * handleBackPress unwinds search, then selection, before showing the private-screen hint. The
 * banner and binding are released in onDestroyView.
 */
package app.download.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.adapter2.VideoDetailsAdapter;
import app.callbacks2.MultiActionCallback;
import app.dao.DatabaseInsertTask;
import app.dao.StatusRepository;
import app.di.factory.ServiceFactoryLambda;
import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;
import app.media.VideoActionListener;
import app.tasks2.TaskRunnable;
import app.ui.click.ClickHandler;

import bindings.CaptionsBinding;
import app.threading.DatabaseExecutor;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;

public final class VideoSelectionFragment extends Fragment implements VideoActionListener {
    /**
     * Assigned in onCreateView and set to null in onDestroyView; every use is null-checked, so
     * callbacks arriving after the view is gone do nothing.
     */
    public CaptionsBinding binding;
    /**
     * Stored as Object but holds the kotlin Lazy made in the constructor; getViewModel casts it
     * back.
     */
    public final Object viewModelLazy;
    /**
     * When true, the next handleBackPress only collapses the search view and clears this flag,
     * leaving any selection as it is.
     */
    public boolean pendingSearchCollapse;
    /**
     * Items from details added and removed by onItemChecked; its size is the count shown in the
     * toolbar title.
     */
    public final ArrayList selectedItems;
    /**
     * Cleared by resetSelectionState and handleBackPress; while true, handleBackPress treats back
     * as cancelling the selection even with nothing selected.
     */
    public boolean selectionActive;
    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the RecyclerView.
     */
    public final VideoDetailsAdapter adapter;
    public final Handler handler;
    /**
     * Created only when ads are enabled and an activity is attached; otherwise null, which the
     * lifecycle methods check before pausing, resuming or destroying it.
     */
    private BaseAdView bannerView;
    public final ArrayList items = new ArrayList();
    /**
     * onItemChecked maps an adapter position to an item through this list, so a position beyond
     * its end throws IndexOutOfBoundsException.
     */
    public ArrayList details = new ArrayList();

    public VideoSelectionFragment() {
        super();
        final Fragment fragment = this;
        // The view model is created on first access
        ServiceFactoryLambda factory = new ServiceFactoryLambda(fragment, 15, new app.scan.DispatchLambda(7, fragment));
        // NONE skips synchronization, so the lazy must only be read from one thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.viewModelLazy = LazyKt.lazy(mode, factory);

        this.selectedItems = new ArrayList();
        this.adapter = new VideoDetailsAdapter();
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        if (ActivitySplash.adConfigSlot30.getEnableAds()) {
            Activity activity = this.getActivity();
            CaptionsBinding bindingRef = this.binding;
            ViewGroup container = (bindingRef != null) ? (FrameLayout) bindingRef.adFrame : null;
            String idAds = ActivitySplash.adConfigSlot30.getIdAds();
            if (activity != null) {
                BaseAdView adView = new AdView(activity);
                this.bannerView = adView;
                adView.setAdUnitId(idAds);
                if (container != null) {
                    // With a null binding the ad view is still created and loaded but never
                    // attached to a container.
                    container.addView(adView);
                }
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Converts the screen width from pixels to density-independent units and
                // truncates; for example 1080 px at density 2.75 gives 392.7, passed on as 392.
                int adWidth = (int) (metrics.widthPixels / metrics.density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
                adView.setAdSize(adSize);
                AdRequest request = new AdRequest.Builder().build();
                adView.loadAd(request);
            }
        }
        // The view model's repository is handed to DatabaseExecutor with a DatabaseInsertTask
        // wrapping a lambda over this fragment and the view model.
        DownloadViewModel viewModel = this.getViewModel();
        app.dao.DispatchLambda lambda = new app.dao.DispatchLambda(this, 8, viewModel);
        StatusRepository repo = viewModel.repository;
        DatabaseExecutor.execute(repo, new DatabaseInsertTask(repo, 8, lambda));
        // A span count of 1 makes the grid a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 1);
        CaptionsBinding b1 = this.binding;
        if (b1 != null) {
            ((RecyclerView) b1.recyclerView).setLayoutManager(layoutManager);
        }
        CaptionsBinding b2 = this.binding;
        if (b2 != null) {
            ((RecyclerView) b2.recyclerView).setAdapter(this.adapter);
        }
        LiveData vmData1 = this.getViewModel().videoDetails;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        MultiActionCallback observer1 = new MultiActionCallback(8, this);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the observer never acts on a binding from an earlier view.
        vmData1.observe(viewLifecycleOwner, new FunctionObserver(3, observer1));
        CaptionsBinding b3 = this.binding;
        if (b3 != null) {
            // Uses the toolbar's second child; if the toolbar has fewer than two children
            // getChildAt returns null and no listener is set.
            View child = ((Toolbar) b3.toolbar).getChildAt(1);
            if (child != null) {
                // ToolbarClickListener serves three controls here, told apart by modes 0, 1 and 2.
                child.setOnClickListener(new ToolbarClickListener(this, 0));
            }
        }
        CaptionsBinding b4 = this.binding;
        if (b4 != null) {
            ((AppCompatImageView) b4.cancelButton).setOnClickListener(new ToolbarClickListener(this, 1));
        }
        CaptionsBinding b5 = this.binding;
        if (b5 != null) {
            ((MaterialButton) b5.fab).setOnClickListener(new ClickHandler(this, 23, view));
        }
        CaptionsBinding b6 = this.binding;
        if (b6 != null) {
            SearchView search1 = (SearchView) b6.searchView;
            search1.setOnSearchClickListener(new ToolbarClickListener(this, 2));
        }
        CaptionsBinding b7 = this.binding;
        if (b7 != null) {
            SearchView search2 = (SearchView) b7.searchView;
            search2.setOnQueryTextFocusChangeListener(new SelectionSearchFocusListener(this));
        }
        CaptionsBinding b8 = this.binding;
        if (b8 != null) {
            SearchView search3 = (SearchView) b8.searchView;
            search3.setOnQueryTextListener(new VideoSearchQueryListener(this));
        }
    }

    @Override
    public final void onItemChecked(int position, boolean checked) {
        ArrayList list;
        if (checked) {
            CaptionsBinding b1 = this.binding;
            if (b1 != null) {
                ((MaterialButton) b1.fab).setVisibility(0);
            }
            CaptionsBinding b2 = this.binding;
            if (b2 != null) {
                ((SearchView) b2.searchView).setVisibility(8);
            }
            list = this.selectedItems;
            list.add(this.details.get(position));
        } else {
            list = this.selectedItems;
            list.remove(this.details.get(position));
        }
        CaptionsBinding b4 = this.binding;
        if (b4 != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(list.size());
            sb.append(" ");
            String s = this.getString(2132017787);
            sb.append(s);
            ((Toolbar) b4.toolbar).setTitle((CharSequence) sb.toString());
        }
        if (list.size() > 0) {
            CaptionsBinding b5 = this.binding;
            if (b5 != null) {
                ((MaterialButton) b5.fab).setVisibility(0);
            }
            CaptionsBinding b6 = this.binding;
            if (b6 != null) {
                ((SearchView) b6.searchView).setVisibility(8);
            }
            CaptionsBinding b7 = this.binding;
            if (b7 != null) {
                ((RecyclerView) b7.recyclerView).setPadding(0, 0, 0, 160);
            }
        } else {
            this.resetSelectionState();
        }
    }

    @Override
    public final void onThumbnailLoaded(File thumbFile, VideoDetailsBucket item, int position, ImageView imageView) {
    }

    @Override
    public final void onDownloadDone(int position, VideoDetailsBucket item, File videoFile) {
    }

    /**
     * Pauses the banner before the fragment itself pauses; onResume resumes it only after
     * super.onResume.
     */
    @Override
    public void onPause() {
        if (this.bannerView != null) {
            this.bannerView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.bannerView != null) {
            this.bannerView.resume();
        }
    }

    @Override
    public void onDestroyView() {
        if (this.bannerView != null) {
            // Nulling the field after destroy keeps a later onPause or onResume from reaching a
            // destroyed ad view.
            this.bannerView.destroy();
            this.bannerView = null;
        }
        CaptionsBinding b = this.binding;
        if (b != null) {
            ((RecyclerView) b.recyclerView).setAdapter(null);
        }
        this.binding = null;
        super.onDestroyView();
    }

    /**
     * The first call runs the factory given to the lazy in the constructor; later calls return
     * that same instance.
     */
    public final DownloadViewModel getViewModel() {
        Object lazy = ((Lazy) this.viewModelLazy).getValue();
        return (DownloadViewModel) lazy;
    }

    /**
     * Each required child is looked up in order and id keeps the latest ID, so the exception names
     * the first missing view; the back button and app bar must exist but are not stored in
     * CaptionsBinding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int id;
        View root = inflater.inflate(2131558537, container, false);
        id = 2131361979;
        MaterialButton fab = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (fab != null) {
            id = 2131362311;
            FrameLayout adFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (adFrame != null) {
                id = 2131362437;
                AppCompatImageView backBtn = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (backBtn != null) {
                    id = 2131362526;
                    AppCompatImageView cancelBtn = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (cancelBtn != null) {
                        id = 2131362865;
                        AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (appBar != null) {
                            id = 2131362958;
                            RelativeLayout container2 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                            if (container2 != null) {
                                id = 2131363006;
                                RecyclerView rv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                if (rv != null) {
                                    id = 2131363052;
                                    SearchView searchView = (SearchView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                    if (searchView != null) {
                                        id = 2131363210;
                                        Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                        if (toolbar != null) {
                                            ConstraintLayout layout = (ConstraintLayout) root;
                                            this.binding = new CaptionsBinding(
                                                    layout, fab, adFrame, cancelBtn,
                                                    container2, rv, searchView, toolbar, 6
                                            );
                                            return layout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so binding stays null for a layout missing any
        // of the nine views.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        root.getResources().getResourceName(id)
                )
        );
    }

    /**
     * Back is handled in stages: a pending search is collapsed first; otherwise an active or
     * non-empty selection is cancelled; only with neither does it show the private-screen hint.
     * For example, with three items selected and no pending search, one press collapses the search
     * view, empties the selection, sets the title to "0 " plus the label and calls
     * selectAll(false) on the adapter.
     */
    public final void handleBackPress() {
        if (this.pendingSearchCollapse) {
            this.pendingSearchCollapse = false;
            CaptionsBinding b1 = this.binding;
            if (b1 != null) {
                SearchView search = (SearchView) b1.searchView;
                if (search != null) {
                    search.onActionViewCollapsed();
                }
            }
        } else {
            // onItemChecked adds items without setting selectionActive, so the non-empty check is
            // needed to catch a selection made that way.
            final boolean selectionOnly = this.selectionActive;
            if (selectionOnly || !this.selectedItems.isEmpty()) {
                CaptionsBinding b2 = this.binding;
                if (b2 != null) {
                    SearchView search = (SearchView) b2.searchView;
                    if (search != null) {
                        search.onActionViewCollapsed();
                    }
                }
                this.selectionActive = false;
                this.selectedItems.clear();
                this.resetSelectionState();
                CaptionsBinding b3 = this.binding;
                if (b3 != null) {
                    Toolbar toolbar = (Toolbar) b3.toolbar;
                    if (toolbar != null) {
                        StringBuilder sb = new StringBuilder();
                        // The list has just been cleared, so the title here always reads "0 " plus
                        // the label.
                        sb.append(this.selectedItems.size());
                        sb.append(" ");
                        String s = this.getString(2132017787);
                        sb.append(s);
                        toolbar.setTitle((CharSequence) sb.toString());
                    }
                }
                boolean selectedState = this.selectionActive;
                // selectionActive was set false above, so this always passes false.
                this.adapter.selectAll(selectedState);
            } else {
                this.showLoadPrivateHint();
            }
        }
    }

    /**
     * Restores the non-selection layout: flag off, button gone, search visible, bottom padding
     * removed; selectedItems and the toolbar title are left unchanged.
     */
    public final void resetSelectionState() {
        this.selectionActive = false;
        CaptionsBinding b1 = this.binding;
        if (b1 != null) {
            MaterialButton fab = (MaterialButton) b1.fab;
            if (fab != null) {
                fab.setVisibility(8);
            }
        }
        CaptionsBinding b2 = this.binding;
        if (b2 != null) {
            SearchView search = (SearchView) b2.searchView;
            if (search != null) {
                search.setVisibility(0);
            }
        }
        CaptionsBinding b3 = this.binding;
        if (b3 != null) {
            RecyclerView rv = (RecyclerView) b3.recyclerView;
            if (rv != null) {
                rv.setPadding(0, 0, 0, 0);
            }
        }
    }

    public final void setDetailsList(ArrayList detailsList) {
        VideoDetailsAdapter detailsAdapter = this.adapter;
        // Refresh once with the flag off, then again with it on
        detailsAdapter.selectionMode = false;
        detailsAdapter.items = detailsList;
        // Makes this fragment the adapter's VideoActionListener.
        detailsAdapter.listener = this;
        detailsAdapter.notifyDataSetChanged();
        detailsAdapter.selectionMode = true;
        detailsAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up the fragment tagged "loadPrivate" and, if it is a PinLockFragment whose layout is
     * hidden, makes its card visible; then, whatever that lookup found, posts a TaskRunnable to
     * this fragment's view.
     */
    public final void showLoadPrivateHint() {
        // The cast throws ClassCastException under a host that is not an AppCompatActivity; a null
        // activity passes through and skips the lookup.
        AppCompatActivity activity = (AppCompatActivity) this.getActivity();
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : null;
        Fragment frag = manager != null ? manager.findFragmentByTag("loadPrivate") : null;
        PinLockFragment pinFrag = frag instanceof PinLockFragment ? (PinLockFragment) frag : null;
        if (pinFrag != null) {
            View root = pinFrag.getView();
            View layout = root != null ? (ConstraintLayout) root.findViewById(2131362224) : null;
            // Show the card only while the private screen's layout is hidden
            if (layout != null && layout.getVisibility() == 8) {
                View card = null;
                View root2 = pinFrag.getView();
                if (root2 != null) {
                    card = (CardView) root2.findViewById(2131362022);
                }
                if (card != null) {
                    card.setVisibility(0);
                }
            }
        }

        View root3 = getView();
        if (root3 != null) {
            // Posting to the view's queue runs the task after the current main-thread work;
            // activity may be null here and is passed as it is.
            root3.post(new TaskRunnable(activity, 1, this));
        }
    }
}
