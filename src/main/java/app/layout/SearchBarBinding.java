/*
 * Binds a root and five views of a search screen. variant comes from the caller's type argument,
 * not from which constructor is used. Each view is also stored under the names the history and
 * bookmarks screens read, so every alias is set whatever type is passed.
 */
package app.layout;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class SearchBarBinding implements ViewBinding {

   /**
    * Taken from type as given; getRoot returns root for every value.
    */
   public final int variant;
   public final ConstraintLayout root;
   public final AppCompatImageView searchIcon;
   public final AppCompatImageView clearIcon;
   public final RecyclerView suggestionList;
   public final AppCompatEditText queryInput;
   public final MaterialToolbar toolbar;
   // The history screen's names (HistoryFragment, variant 1): delete icon, empty image, list, search box.
   public final AppCompatImageView ivDelete, ivEmpty;
   public final RecyclerView rvHistory;
   public final AppCompatEditText etSearch;
   // The bookmarks screen's names (MediaBrowserFragment, variant 0, and its callbacks): the delete-all icon,
   // the empty image, the list and the search box.
   public final AppCompatImageView actionIcon, deleteAllButton, clearAllButton;
   public final View emptyView;
   public final RecyclerView recyclerView;
   public final AppCompatEditText searchInput;
   /**
    * Points at queryInput, the same object as searchInput and etSearch.
    */
   public final View searchLayout;

   /**
    * toolbar is the only view with no alias.
    */
   public SearchBarBinding(ConstraintLayout rootView, AppCompatImageView searchIcon, AppCompatImageView clearIcon, RecyclerView suggestionList, AppCompatEditText queryInput, MaterialToolbar toolbar, int type) {
      this.variant = type;
      this.root = rootView;
      this.searchIcon = searchIcon;
      this.clearIcon = clearIcon;
      this.suggestionList = suggestionList;
      this.queryInput = queryInput;
      this.toolbar = toolbar;
      this.ivDelete = searchIcon; this.ivEmpty = clearIcon; this.rvHistory = suggestionList; this.etSearch = queryInput;
      this.actionIcon = this.deleteAllButton = this.clearAllButton = searchIcon; this.emptyView = clearIcon;
      this.recyclerView = suggestionList; this.searchInput = queryInput; this.searchLayout = queryInput;
   }

   @Override
   public final View getRoot() {
      switch(this.variant){
         case 1:
            return this.root;
         default:
            return this.root;
      }
   }
}
