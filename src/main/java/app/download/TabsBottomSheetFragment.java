/*
 * Bottom-sheet dialog that lists tabs and drives the web view hosted by the fragment tagged
 * loadWebView. onViewCreated binds a single-column RecyclerView to tabsAdapter and observes the
 * view model's tabsLive. TabListCallback kind 0 turns each list into the tabs field, the adapter
 * contents and one button's visibility. Two bound buttons go to ToolbarClickListener kinds 0 and
 * 1. The web view is paused while the sheet is resumed and resumed on dismiss, and every lookup of
 * that fragment does nothing when the activity or fragment is absent.
 */
package app.download;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import norrerio.MultiTypeAdapter;
import app.dao.DatabaseInsertTask;
import app.dao.StatusRepository;
import app.threading.DatabaseExecutor;
import app.di.factory.ArgsProvider;
import app.di.factory.ServiceFactoryLambda;
import app.download.tasks.DownloadViewModel;
import app.download.tasks.LiveDataObserver;
import app.download.ui.VideoDownloadFragment;
import observers.TabsLiveDataObserver;
import app.tabs.TabsSwipeCallback;
import sequences.ProviderFunction;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.LazyKt;

public final class TabsBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Assigned in onCreateView; every use shown checks it for null first.
     */
    public com.google.firebase.messaging.u_2 binding;
    public final MultiTypeAdapter tabsAdapter;
    public final Object viewModelLazy;
    /**
     * Built on first use by ProviderFunction; TabListCallback reads it as a PreferenceHelper to
     * save num_of_tabs.
     */
    public final Lazy prefsLazy = LazyKt.lazy(new ProviderFunction(3, this));
    /**
     * Holds the last tab list delivered by tabsLive. It starts empty, which makes TabListCallback
     * kind 1 do nothing until a list arrives.
     */
    public ArrayList tabs = new ArrayList();

    public TabsBottomSheetFragment() {
        ArgsProvider argsProvider = new ArgsProvider(23, this);
        // The view model is created on the first getViewModel call. LazyThreadSafetyMode.NONE does
        // no locking, so that first call is expected on a single thread, as in onViewCreated on
        // the main thread.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServiceFactoryLambda(this, 7, argsProvider));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(11, false);
        // The adapter's items list is created here so TabListCallback can clear and refill it as
        // an ArrayList.
        multiTypeAdapter.items = new ArrayList();
        this.tabsAdapter = multiTypeAdapter;
    }

    @Override
    public final void onPause() {
        WindowManager.LayoutParams attributes;
        Window window;
        super.onPause();
        Dialog dialog = getDialog();
        // Without a dialog or window there is nothing to change, so attributes stays null and the
        // assignment below is skipped.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            attributes = null;
        } else {
            attributes = window.getAttributes();
        }
        if (attributes != null) {
            attributes.windowAnimations = 2132082985;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131558560, viewGroup, false);
        // i holds the id currently being looked up, so the exception at the end names the first
        // view that was not found.
        int i = 2131362144;
        AppCompatImageView btnShowClear = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362144);
        if (btnShowClear != null) {
            i = 2131362605;
            MaterialButton btnAddTab = (MaterialButton) ViewBindings.findChildViewById(view, 2131362605);
            if (btnAddTab != null) {
                i = 2131363017;
                RecyclerView listTabs = (RecyclerView) ViewBindings.findChildViewById(view, 2131363017);
                if (listTabs != null) {
                    i = 2131363373;
                    // This text view must exist but is not kept in the binding.
                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363373)) != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        this.binding = new com.google.firebase.messaging.u_2(constraintLayout, btnShowClear, btnAddTab,
                                listTabs, 13);
                        return constraintLayout;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        // A required view that is absent is reported with its resource name instead of surfacing
        // later as a null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // Fragment
    public final void onResume() {
        VideoDownloadFragment videoDownloadFragment;
        if (getActivity() != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
            Fragment fragment = fragmentManager != null ? fragmentManager.findFragmentByTag("loadWebView") : null;
            if (fragment instanceof VideoDownloadFragment) {
                videoDownloadFragment = (VideoDownloadFragment) fragment;
            } else {
                videoDownloadFragment = null;
            }
            if (videoDownloadFragment != null) {
                // The web view is paused before super.onResume and stays paused while the sheet is
                // visible, until onDismiss resumes it.
                videoDownloadFragment.pauseWebView();
            }
        }
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        DownloadViewModel viewModel = getViewModel();
        androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        LiveDataObserver liveDataObserver = new LiveDataObserver(lifecycleOwner, viewModel, 0);
        StatusRepository repository = viewModel.repository;
        // A DatabaseInsertTask carrying a LiveDataObserver for this view lifecycle is queued on
        // DatabaseExecutor before the list is wired up.
        DatabaseExecutor.execute(repository, new DatabaseInsertTask(repository, 5, liveDataObserver));
        com.google.firebase.messaging.u_2 binding = this.binding;
        // A GridLayoutManager with a span count of 1 lays the tabs out in one column.
        if (binding != null) {
            ((RecyclerView) binding.J).setLayoutManager(new GridLayoutManager(requireContext(), 1));
        }
        com.google.firebase.messaging.u_2 binding2 = this.binding;
        MultiTypeAdapter adapter = this.tabsAdapter;
        if (binding2 != null) {
            ((RecyclerView) binding2.J).setAdapter(adapter);
        }
        LiveData tabsLive = getViewModel().tabsLive;
        androidx.lifecycle.LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        TabListCallback tabListCallback = new TabListCallback(this, 0);
        // Observation is bound to the view lifecycle, so TabListCallback kind 0 stops receiving
        // lists once the view is destroyed.
        tabsLive.observe(lifecycleOwner2, new TabsLiveDataObserver(4, tabListCallback));
        com.google.firebase.messaging.u_2 binding3 = this.binding;
        if (binding3 != null) {
            ((MaterialButton) binding3.I).setOnClickListener(new ToolbarClickListener(this, 0));
        }
        com.google.firebase.messaging.u_2 binding4 = this.binding;
        if (binding4 != null) {
            ((AppCompatImageView) binding4.H).setOnClickListener(new ToolbarClickListener(this, 1));
        }
        TabsSwipeCallback tabsSwipeCallback = new TabsSwipeCallback(this);
        // The adapter's tag holds a TabsSwipeCallback built around this fragment.
        adapter.tag = tabsSwipeCallback;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(),
                2132082700);
        // The behaviour state is set to 3 before the dialog is returned; a touch outside cancels
        // it, which also leads to onDismiss.
        bottomSheetDialog.getBehavior().setState(3);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        return bottomSheetDialog;
    }

    public final DownloadViewModel getViewModel() {
        // The first call creates the view model through the lazy set up in the constructor; later
        // calls return the same instance.
        return (DownloadViewModel) ((Lazy) this.viewModelLazy).getValue();
    }

    /** The activity hosting the sheet (MultiActionClickListener inflates the tab menu with it). */
    public final androidx.fragment.app.FragmentActivity getHostActivity() {
        // requireActivity throws IllegalStateException when the sheet is not attached.
        return requireActivity();
    }

    /** Shows or hides the web view behind the sheet (ControlClickListener kind 5 name). */
    public final void setWebVisible(boolean visible) {
        setWebViewLoading(visible);
    }

    /** Closes the sheet (ControlClickListener kind 5 name). */
    public final void closeSheet() {
        dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        VideoDownloadFragment videoDownloadFragment;
        if (getActivity() != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
            Fragment fragment = fragmentManager != null ? fragmentManager.findFragmentByTag("loadWebView") : null;
            if (fragment instanceof VideoDownloadFragment) {
                videoDownloadFragment = (VideoDownloadFragment) fragment;
            } else {
                videoDownloadFragment = null;
            }
            if (videoDownloadFragment != null) {
                // Resuming before super.onDismiss pairs with the pause in onResume, so the web
                // view runs again whether the sheet was dismissed by code or cancelled.
                videoDownloadFragment.resumeWebView();
            }
        }
        super.onDismiss(dialogInterface);
    }

    public final void loadUrl(String str) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        VideoDownloadFragment videoDownloadFragment = null;
        FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        Fragment fragment = fragmentManager != null ? fragmentManager.findFragmentByTag("loadWebView") : null;
        if (fragment instanceof VideoDownloadFragment) {
            videoDownloadFragment = (VideoDownloadFragment) fragment;
        }
        if (videoDownloadFragment != null) {
            // Unlike setWebViewLoading, this call is not wrapped in try, so an exception from
            // loadUrlWithCookies reaches the caller.
            videoDownloadFragment.loadUrlWithCookies(str);
        }
    }

    public final void setWebViewLoading(boolean z) {
        VideoDownloadFragment videoDownloadFragment;
        try {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
            Fragment fragment = fragmentManager != null ? fragmentManager.findFragmentByTag("loadWebView") : null;
            if (fragment instanceof VideoDownloadFragment) {
                videoDownloadFragment = (VideoDownloadFragment) fragment;
            } else {
                videoDownloadFragment = null;
            }
            if (videoDownloadFragment != null) {
                // closeFragment receives the flag unchanged. Any exception during the lookup or
                // the call is printed and swallowed, and with no host fragment nothing happens.
                videoDownloadFragment.closeFragment(z);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
