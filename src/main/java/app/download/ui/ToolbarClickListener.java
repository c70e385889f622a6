package app.download.ui;

import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import bindings.CaptionsBinding;

/**
 * Click handler of VideoSelectionFragment's selection bar. Kind 0 is the toolbar's select-all
 * button (toolbar child 1), kind 1 the cancel button that leaves selection mode, kind 2 the search
 * view's open button.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoSelectionFragment fragment;

    public ToolbarClickListener(VideoSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        VideoSelectionFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // Toggles between every row checked and none checked.
                fragment.selectionActive = !fragment.selectionActive;
                fragment.selectedItems.clear();
                if (fragment.selectionActive) {
                    fragment.selectedItems.addAll(fragment.details);
                }
                if (fragment.selectedItems.size() > 0) {
                    CaptionsBinding binding = fragment.binding;
                    if (binding != null) {
                        ((MaterialButton) binding.fab).setVisibility(0);
                        ((SearchView) binding.searchView).setVisibility(8);
                        ((RecyclerView) binding.recyclerView).setPadding(0, 0, 0, 160);
                    }
                } else {
                    boolean active = fragment.selectionActive;
                    fragment.resetSelectionState();
                    fragment.selectionActive = active;
                }
                updateTitle(fragment);
                fragment.adapter.setAllChecked(fragment.selectionActive);
                return;
            }
            case 1: {
                // Leaves selection mode: nothing checked, fab hidden, search shown.
                fragment.selectionActive = false;
                fragment.selectedItems.clear();
                fragment.resetSelectionState();
                updateTitle(fragment);
                fragment.adapter.setAllChecked(false);
                return;
            }
            default:
                // The search is open, so the next back press collapses it first.
                fragment.pendingSearchCollapse = true;
        }
    }

    private static void updateTitle(VideoSelectionFragment fragment) {
        CaptionsBinding binding = fragment.binding;
        if (binding != null) {
            String title = fragment.selectedItems.size() + " " + fragment.getString(2132017787);
            ((Toolbar) binding.toolbar).setTitle(title);
        }
    }
}
