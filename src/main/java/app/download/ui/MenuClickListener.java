/*
 * Click handler for a VideoSelectionFragment toolbar. Mode 0 goes back, mode 1 toggles selecting
 * every item, and any other mode lifts the search view's width cap. Modes 0 and 1 raise the shared
 * AppConstants.actionCount, by 1 and 2 respectively. The toggle keeps selectedItems,
 * selectionActive, the action button, the search view, the list padding, the toolbar title and the
 * adapter's selection mode in step.
 */
package app.download.ui;

import android.view.View;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import bindings.CaptionsBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.AppConstants;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public final class MenuClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoSelectionFragment fragment;

    public MenuClickListener(VideoSelectionFragment videoSelectionFragment, int mode) {
        this.mode = mode;
        this.fragment = videoSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AppConstants.actionCount++;
                this.fragment.handleBackPress();
                break;
            case 1:
                // Counted as two actions even when the list is empty and only a toast is shown.
                AppConstants.actionCount = AppConstants.actionCount + 2;
                VideoSelectionFragment videoSelectionFragment = this.fragment;
                // With no details there is nothing to select, so the selection state is untouched
                // and only a message appears.
                if (!videoSelectionFragment.details.isEmpty()) {
                    ArrayList arrayList = videoSelectionFragment.selectedItems;
                    // Cleared first so that turning selection on holds exactly the current
                    // details, with nothing left over from an earlier selection.
                    arrayList.clear();
                    // The flipped flag is kept in enabled and reused for the adapter below, so the
                    // fragment and adapter agree.
                    boolean enabled = !videoSelectionFragment.selectionActive;
                    videoSelectionFragment.selectionActive = enabled;
                    if (enabled) {
                        CaptionsBinding captionsBinding = videoSelectionFragment.binding;
                        // The binding is read and null-checked again before each view change.
                        // While selecting, the action button is shown (0 is View.VISIBLE) and the
                        // search view is hidden (8 is View.GONE).
                        if (captionsBinding != null) {
                            ((MaterialButton) captionsBinding.actionButton).setVisibility(0);
                        }
                        CaptionsBinding captionsBinding2 = videoSelectionFragment.binding;
                        if (captionsBinding2 != null) {
                            ((SearchView) captionsBinding2.searchView).setVisibility(8);
                        }
                        CaptionsBinding captionsBinding3 = videoSelectionFragment.binding;
                        // On entering selection, the list gets 160 px of bottom padding; this
                        // method sets no padding when leaving.
                        if (captionsBinding3 != null) {
                            ((RecyclerView) captionsBinding3.recyclerView).setPadding(0, 0, 0, 160);
                        }
                        arrayList.addAll(videoSelectionFragment.details);
                    } else {
                        videoSelectionFragment.resetSelectionState();
                    }
                    // The title is the selected count followed by a string resource; for example,
                    // 12 details give "12 " plus that text.
                    CaptionsBinding captionsBinding4 = videoSelectionFragment.binding;
                    if (captionsBinding4 != null) {
                        ((Toolbar) captionsBinding4.toolbar).setTitle(arrayList.size() + " " + videoSelectionFragment.getString(2132017787));
                    }
                    videoSelectionFragment.adapter.setSelectionMode(enabled);
                } else {
                    String message = videoSelectionFragment.getString(2132017729);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(videoSelectionFragment.requireActivity(), message, 0).show();
                }
                break;
            default:
                CaptionsBinding captionsBinding5 = this.fragment.binding;
                if (captionsBinding5 != null) {
                    SearchView searchView = (SearchView) captionsBinding5.searchView;
                    if (searchView != null) {
                        // Integer.MAX_VALUE removes the maximum width, so the search view is
                        // limited only by its layout.
                        searchView.setMaxWidth(Integer.MAX_VALUE);
                    }
                }
                break;
        }
    }
}
