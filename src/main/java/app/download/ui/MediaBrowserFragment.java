/*
 * Shows a list of items in a RecyclerView under a toolbar and a search field, and can remove
 * itself from the activity's fragment stack. onCreateView inflates the layout, checks six required
 * child views and stores five of them plus the root in a SearchBarBinding, which every later
 * method reads behind a null check. onViewCreated passes allItems to showItems, which puts them
 * into the one shared MultiTypeAdapter and attaches a one-column GridLayoutManager. It then wires
 * the toolbar's second child, the action icon and the search field to listeners built with this
 * fragment. The view model is built lazily, without locking, on the first getViewModel call.
 */
package app.download.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;

import norrerio.MultiTypeAdapter;
import app.callbacks3.MultiTextWatcher;
import common.BookmarkHost;
import kotlin.LazyKt;
import app.di.factory.ServiceFactoryLambda;
import app.layout.SearchBarBinding;
import kotlin.LazyThreadSafetyMode;
import app.scan.DispatchLambda;

public final class MediaBrowserFragment extends Fragment {
    /**
     * Holds a kotlin.Lazy made in the constructor; getViewModel casts and unwraps it, so the view
     * model is created on first access rather than at construction.
     */
    public final Object viewModelLazy;
    public SearchBarBinding binding;
    public final MultiTypeAdapter mediaAdapter;
    public final ArrayList allItems;
    /**
     * Unlike the other two lists, this field is not final and can be pointed at a different list.
     */
    public List filteredItems;
    public final ArrayList selectedItems;
    /**
     * Starts at 0; showItems scrolls to this value minus one, so a value of 5 scrolls to adapter
     * position 4.
     */
    public int initialPosition;

    public MediaBrowserFragment() {
        // The adapter is created once per fragment and reused by every showItems call, which swaps
        // its items and tag instead of building a new adapter.
        MultiTypeAdapter adapter = new MultiTypeAdapter(5, false);

        adapter.items = new ArrayList();
        this.mediaAdapter = adapter;
        this.allItems = new ArrayList();
        this.filteredItems = new ArrayList();
        this.selectedItems = new ArrayList();
        DispatchLambda initializer = new DispatchLambda(8, this);

        // LazyThreadSafetyMode.NONE uses no lock, so the first getViewModel call must not race a
        // call from another thread.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServiceFactoryLambda(this, 16, initializer));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(2131558538, container, false);
        int missingId;
        // Each step stores the ID it is about to look up before testing it, so a failed lookup
        // leaves the block with missingId naming exactly that view for the exception below.
        lookup:
        {
            missingId = 2131361956;
            // The app bar is only checked for presence and is not kept in the binding.
            if ((AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131361956) == null) {
                break lookup;
            }
            missingId = 2131362407;
            AppCompatImageView actionIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362407);
            if (actionIcon == null) {
                break lookup;
            }
            missingId = 2131362431;
            AppCompatImageView secondIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362431);
            if (secondIcon == null) {
                break lookup;
            }
            missingId = 2131363007;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363007);
            if (recyclerView == null) {
                break lookup;
            }
            missingId = 2131363049;
            AppCompatEditText searchInput = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363049);
            if (searchInput == null) {
                break lookup;
            }
            missingId = 2131363211;
            MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363211);
            if (toolbar == null) {
                break lookup;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            ConstraintLayout layoutRoot = (ConstraintLayout) root;
            this.binding = new SearchBarBinding(layoutRoot, actionIcon,
                    secondIcon, recyclerView, searchInput, toolbar, 0);

            return layoutRoot;
        }
        // Reached only through a break; getResourceName turns the failing ID into its resource
        // name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // Runs before any listener is set, and is what first gives the RecyclerView its layout
        // manager and adapter.
        this.showItems(this.allItems);
        SearchBarBinding current = this.binding;
        View leadingIcon = null;
        if (current != null) {
            MaterialToolbar toolbar = current.toolbar;
            // The toolbar's child at index 1 is used; with fewer than two children getChildAt
            // returns null and no click listener is set.
            leadingIcon = toolbar.getChildAt(1);
        }

        if (leadingIcon != null) {
            leadingIcon.setOnClickListener(new ClickAction(this, 0));
        }

        // Posted to the view's message queue, so it runs after onViewCreated returns rather than
        // inside it.
        view.post(new BackStackPopRunnable(this, 0));
        current = this.binding;
        if (current != null) {
            AppCompatImageView actionIcon = current.actionIcon;
            actionIcon.setOnClickListener(new ClickAction(this, 1));
        }

        current = this.binding;
        if (current != null) {
            AppCompatEditText searchInput = current.searchInput;
            searchInput.addTextChangedListener(new MultiTextWatcher(2, this));
        }
    }

    public final void showItems(ArrayList items) {
        // A new BookmarkHost is built on each call around this exact list and stored as the
        // adapter's tag next to it.
        BookmarkHost callback = new BookmarkHost(this, 19, items);
        MultiTypeAdapter adapter = this.mediaAdapter;

        adapter.items = items;
        adapter.tag = callback;
        // The whole list reference was replaced, so every row is rebound.
        adapter.notifyDataSetChanged();
        this.requireActivity();

        // Span count 1 gives a single column; a new manager is made on each call and replaces the
        // previous one on the RecyclerView.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
        SearchBarBinding current = this.binding;
        if (current != null) {
            RecyclerView recyclerView = current.recyclerView;
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            recyclerView.scrollToPosition(this.initialPosition - 1);
        }
    }

    public final void closeBookmarks() {
        // Same removal as the other overlay fragments: only when MainActivity has a back stack.
        android.app.Activity activity = getActivity();
        if (activity instanceof renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity) {
            androidx.fragment.app.FragmentManager fragmentManager = ((renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity) activity).getSupportFragmentManager();
            // With an empty back stack nothing is removed and the fragment stays on screen.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The two trailing zeros mean no pop-enter or pop-exit animation.
                transaction.setCustomAnimations(2130772030, 2130772031, 0, 0);
                transaction.remove(this);
                // The removal goes ahead even after the activity has saved its state; popBackStack
                // then runs as a separate, asynchronous operation.
                transaction.commitAllowingStateLoss();
                fragmentManager.popBackStack();
            }
        }
    }

    // The screen's view model (the lazy holder's value), read by the bookmark row listener.
    public final app.download.tasks.DownloadViewModel getViewModel() {
        return (app.download.tasks.DownloadViewModel) ((kotlin.Lazy) this.viewModelLazy).getValue();
    }

    public final void clearSearchFocus() {
        SearchBarBinding current = this.binding;
        if (current != null) {
            // Focus leaves the search field before the posted BackStackPopRunnable, built with 1,
            // gets to run.
            current.searchInput.clearFocus();
        }

        // getView is null before the view exists or after it is destroyed, and then nothing is
        // posted.
        View rootView = getView();
        if (rootView != null) {
            rootView.post(new BackStackPopRunnable(this, 1));
        }
    }
}
