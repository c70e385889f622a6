/*
 * Shows either browsing history or bookmarks in one searchable list, the choice coming from the
 * "url" argument. onCreateView binds the required views into a SearchBarBinding, and onViewCreated
 * sets the title, fetches entries through a lazily created DownloadViewModel and wires the delete
 * button and the search watcher. History arrives through a loadHistory callback, bookmarks through
 * LiveData tied to the view lifecycle. setHistoryList and clearHistory replace the
 * MultiTypeAdapter's items, and updateEmptyState toggles the search box, empty icon and delete
 * button from the adapter's item count.
 */
package app.download.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import renrano.allvideodownloader.hdvideodownloaderapp.model.History;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import norrerio.MultiTypeAdapter;
import app.di.factory.ServiceFactoryLambda;
import app.scan.DispatchLambda;
import app.layout.SearchBarBinding;
import kotlin.text.StringsKt;
import app.ui.AppConstants;
import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;
import app.ui.action.ActionHandler;
import app.ui.click.ClickHandler;
import app.player.controls.ActionClickListener;
import app.callbacks3.MultiTextWatcher;
import kotlin.LazyKt;
import utils.ListActionCallback;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class HistoryFragment extends Fragment {
   /**
    * Shared by setHistoryList and clearHistory, which swap its items list rather than editing it.
    */
   public final MultiTypeAdapter adapter;
   public final Object viewModel;
   public final ArrayList items;
   public List hosts;
   public List downloads;
   /**
    * Mixed list of date header strings and History entries; filterHistory only appends to it, so
    * entries from earlier calls remain until something clears it.
    */
   public final ArrayList filteredItems;
   public SearchBarBinding binding;
   public int gridSpan;
   /**
    * One-based row to open at; 0 means no scroll, and the default 1 starts at the top row.
    */
   public int scrollPosition;
   /**
    * Any value other than "History" makes the screen show bookmarks.
    */
   public String currentTab;

   public HistoryFragment() {
      MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(7, false);
      // Given an empty list at once so updateEmptyState can read its size before any data arrives.
      multiTypeAdapter.items = new ArrayList();
      this.adapter = multiTypeAdapter;
      this.items = new ArrayList();
      this.hosts = new ArrayList();
      this.downloads = new ArrayList();
      this.filteredItems = new ArrayList();
      this.scrollPosition = 1;
      this.currentTab = "History";
      DispatchLambda ownerProducer = new DispatchLambda(13, this);
      // The view model is created on first access.
      this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServiceFactoryLambda(this, 21, ownerProducer));
   }

   @Override
   public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
      // Inflated against the container for layout params but not attached; the fragment manager
      // attaches the returned root.
      View root = layoutInflater.inflate(2131558547, viewGroup, false);
      // Holds the ID under lookup so the exception at the end names the first missing view.
      int missingId = 2131362353;
      // The app bar must exist but is not kept in the binding.
      AppBarLayout appBar = (AppBarLayout)ViewBindings.findChildViewById(root, 2131362353);
      if (appBar != null) {
         missingId = 2131362407;
         AppCompatImageView ivDelete = (AppCompatImageView)ViewBindings.findChildViewById(root, 2131362407);
         if (ivDelete != null) {
            missingId = 2131362435;
            AppCompatImageView ivEmpty = (AppCompatImageView)ViewBindings.findChildViewById(root, 2131362435);
            if (ivEmpty != null) {
               missingId = 2131363010;
               RecyclerView rvHistory = (RecyclerView)ViewBindings.findChildViewById(root, 2131363010);
               if (rvHistory != null) {
                  missingId = 2131363051;
                  AppCompatEditText etSearch = (AppCompatEditText)ViewBindings.findChildViewById(root, 2131363051);
                  if (etSearch != null) {
                     missingId = 2131363209;
                     MaterialToolbar toolbar = (MaterialToolbar)ViewBindings.findChildViewById(root, 2131363209);
                     if (toolbar != null) {
                        this.binding = new SearchBarBinding((ConstraintLayout)root, ivDelete, ivEmpty, rvHistory, etSearch, toolbar, 1);
                        return root;
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null.
      String missingName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      BaseBundle arguments = this.getArguments();
      String tabName;
      // Missing or empty arguments, or no "url" string, fall back to "History"; for example a
      // "url" of "Bookmark" selects the bookmark branch below.
      if (arguments != null && !arguments.isEmpty() && (arguments = this.getArguments()) != null && (tabName = arguments.getString("url")) != null) {
         this.currentTab = tabName;
      } else {
         this.currentTab = "History";
      }

      SearchBarBinding searchBinding = this.binding;
      // The toolbar's second child gets the click listener; with no binding nothing is wired.
      View startIcon = searchBinding != null ? searchBinding.toolbar.getChildAt(1) : null;
      if (startIcon != null) {
         startIcon.setOnClickListener(new ActionClickListener(27, this));
      }

      if (Objects.equals(this.currentTab, "History")) {
         searchBinding = this.binding;
         if (searchBinding != null) {
            searchBinding.toolbar.setTitle(this.getString(2132017461));
         }

         // History is fetched through a callback rather than observed.
         this.getViewModel().loadHistory(new ActionHandler(this, 2));
      } else {
         searchBinding = this.binding;
         if (searchBinding != null) {
            searchBinding.toolbar.setTitle(this.getString(2132017586));
         }

         LiveData bookmarkList = this.getViewModel().bookmarkList;
         LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
         HistoryListCallback listCallback = new HistoryListCallback(this, 0);
         // Observing with the view's lifecycle owner stops updates once the view is destroyed,
         // even while the fragment itself lives on.
         bookmarkList.observe(lifecycleOwner, new FunctionObserver(7, listCallback));
      }

      searchBinding = this.binding;
      if (searchBinding != null) {
         searchBinding.ivDelete.setOnClickListener(new ClickHandler(view, 27, this));
      }

      searchBinding = this.binding;
      if (searchBinding != null) {
         searchBinding.etSearch.addTextChangedListener(new MultiTextWatcher(4, this));
      }

   }

   /**
    * Matches are case-sensitive substring checks on the host URL or the tab host name, and each
    * match is appended to filteredItems under its formatted date. For example, with matching
    * entries A and B dated D1 and C dated D2, an empty list becomes D1, A, B, D2, C. The header
    * check searches the whole list, so a later match whose date already has a header elsewhere is
    * appended with no new header.
    */
   public final void filterHistory(String query, List list) {
      Iterator iterator = list.iterator();

      while(true) {
         while(true) {
            while(iterator.hasNext()) {
               History history = (History)iterator.next();
               if (!StringsKt.contains(history.getHostUrl(), query, false) && !StringsKt.contains(history.getTabHostName(), query, false)) {
                  continue;
               }

               boolean adsLoaded = AppConstants.adsLoaded;
               String timeStamp = AppConstants.formatDate(history.getTimeStamp());
               ArrayList filtered;
               // Each date header is added once, followed by its entries.
               if (!this.filteredItems.contains(timeStamp)) {
                  this.filteredItems.add(timeStamp);
                  filtered = this.filteredItems;
                  filtered.add(history);
               } else {
                  filtered = this.filteredItems;
                  filtered.add(history);
               }
            }

            return;
         }
      }
   }

   public final void updateEmptyState() {
      View deleteView;
      // 8 is View.GONE and 0 is View.VISIBLE: an empty list hides the search box and delete button
      // and shows the empty icon, and a non-empty list does the reverse.
      if (((ArrayList)this.adapter.items).size() == 0) {
         SearchBarBinding searchBinding = this.binding;
         if (searchBinding != null) {
            View searchView = searchBinding.etSearch;
            if (searchView != null) {
               searchView.setVisibility(8);
            }
         }

         searchBinding = this.binding;
         if (searchBinding != null) {
            View emptyView = searchBinding.ivEmpty;
            if (emptyView != null) {
               emptyView.setVisibility(0);
            }
         }

         searchBinding = this.binding;
         deleteView = searchBinding != null ? searchBinding.ivDelete : null;
         if (deleteView != null) {
            deleteView.setVisibility(8);
         }
      } else {
         SearchBarBinding searchBinding = this.binding;
         if (searchBinding != null) {
            View searchView = searchBinding.etSearch;
            if (searchView != null) {
               searchView.setVisibility(0);
            }
         }

         searchBinding = this.binding;
         if (searchBinding != null) {
            View emptyView = searchBinding.ivEmpty;
            if (emptyView != null) {
               emptyView.setVisibility(8);
            }
         }

         searchBinding = this.binding;
         deleteView = searchBinding != null ? searchBinding.ivDelete : null;
         if (deleteView != null) {
            deleteView.setVisibility(0);
         }
      }

   }

   public final void clearHistory() {
      ArrayList emptyList = new ArrayList();
      MultiTypeAdapter historyAdapter = this.adapter;
      // The adapter gets a new empty list; the list it held before is left as it was.
      historyAdapter.items = emptyList;
      historyAdapter.notifyDataSetChanged();
      // postValue tells the view model's observers, on the main thread, that history was cleared.
      this.getViewModel().historyCleared.postValue(Boolean.TRUE);
      // Runs after the swap so it sees zero items and shows the empty state.
      this.updateEmptyState();
   }

   public final DownloadViewModel getViewModel() {
      return (DownloadViewModel)((Lazy)this.viewModel).getValue();
   }

   public final void setHistoryList(ArrayList list) {
      MultiTypeAdapter historyAdapter = this.adapter;

      try {
         // The tag callback captures the same list the adapter shows.
         historyAdapter.tag = new ListActionCallback(this, 19, list);
         // The adapter keeps this list object itself, so later changes to list reach the adapter
         // at its next notify.
         historyAdapter.items = list;
         historyAdapter.notifyDataSetChanged();
         // A new layout manager is built on every call; requireContext throws when the fragment is
         // detached, and the catch below swallows that and any other exception, leaving the list
         // unbound.
         LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
         int position = this.scrollPosition;
         // With scrollPosition 5 the list opens at index 4.
         if (position != 0) {
            layoutManager.scrollToPosition(position - 1);
         }

         SearchBarBinding searchBinding = this.binding;
         if (searchBinding != null) {
            searchBinding.rvHistory.setLayoutManager(layoutManager);
         }

         searchBinding = this.binding;
         if (searchBinding != null) {
            searchBinding.rvHistory.setAdapter(historyAdapter);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   // Leaves the history screen on a back press (ActivityActionTask): the removal that the
   // screen's own FragmentTransitionRunnable kind 0 does.
   public final void closeHistory() {
      new FragmentTransitionRunnable(this, 0).run();
   }

   /**
    * Clears the search box focus, then posts the screen's kind-0 transition onto the view's
    * message queue so it runs after the current work, and only while the fragment still has a
    * view.
    */
   public final void clearSearchFocus() {
      SearchBarBinding searchBinding = this.binding;
      if (searchBinding != null) {
         searchBinding.etSearch.clearFocus();
      }

      View root = this.getView();
      if (root != null) {
         root.post(new FragmentTransitionRunnable(this, 0));
      }
   }
}
