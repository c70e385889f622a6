/*
 * Runs one of several UI updates on a VideoOptionsSheet, chosen by the integer kind fixed at
 * construction, so a single Runnable class can be posted for each outcome. Kinds 0 and 1 show a
 * dialog. Kinds 2 and 3 swap the sheet's progress view for its result view, fill it with fixed
 * string resources and cancel the session. Kind 4 resets the progress texts, hides the detail text
 * and action button, then cancels the session and resets progress. Any other kind shows a short
 * toast and resets progress. Every view step rereads sheetBinding and is skipped when the binding
 * or view is null, so the method can run after the sheet's views are gone.
 */
package app.download;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import sheets.DialogSheetBinding;
import app.dialogs.DialogUtils;

public final class DownloadStateUpdater implements Runnable {
    /**
     * Selects the branch in run(). Only 0 to 4 have their own branches; every other value takes
     * the toast branch.
     */
    public final int kind;
    /**
     * The sheet whose binding, dialog and session the chosen branch acts on.
     */
    public final VideoOptionsSheet fragment;

    public DownloadStateUpdater(VideoOptionsSheet tabsFragment, int kind) {
        this.kind = kind;
        this.fragment = tabsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DialogSheetBinding sheetBinding;
        TextView titleView;
        TextView messageView;
        TextView detailView;
        TextView percentView;
        MaterialButton button;
        ConstraintLayout progressLayout;
        ConstraintLayout resultLayout;
        VideoOptionsSheet tabsFragment = this.fragment;
        switch (this.kind) {
            case 0:
                DialogUtils.showInfoDialog(tabsFragment.getHostActivity());
                return;
            case 1:
                // Shows the sheet's prepared dialog only if one has been set; a null dialog makes
                // this kind do nothing.
                Dialog dialog = tabsFragment.dialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            case 2:
                sheetBinding = tabsFragment.sheetBinding;
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the progress block leaves
                // the layout and the result block takes its place.
                if (sheetBinding != null && (progressLayout = (ConstraintLayout) sheetBinding.progressContainer) != null) {
                    progressLayout.setVisibility(8);
                }
                sheetBinding = tabsFragment.sheetBinding;
                if (sheetBinding != null && (resultLayout = (ConstraintLayout) sheetBinding.resultContainer) != null) {
                    resultLayout.setVisibility(0);
                }
                sheetBinding = tabsFragment.sheetBinding;
                if (sheetBinding != null && (titleView = (AppCompatTextView) sheetBinding.titleText) != null) {
                    // The title is cleared here and then set to a string resource in the next
                    // step, with the binding read again each time.
                    titleView.setText("");
                }
                sheetBinding = tabsFragment.sheetBinding;
                if (sheetBinding != null && (titleView = (AppCompatTextView) sheetBinding.titleText) != null) {
                    titleView.setText(tabsFragment.getString(2132017429));
                }
                sheetBinding = tabsFragment.sheetBinding;
                if (sheetBinding != null && (messageView = (AppCompatTextView) sheetBinding.messageText) != null) {
                    messageView.setText(tabsFragment.getString(2132017329));
                }
                sheetBinding = tabsFragment.sheetBinding;
                if (sheetBinding != null && (detailView = (AppCompatTextView) sheetBinding.detailText) != null) {
                    detailView.setText(tabsFragment.getString(2132017330));
                }
                sheetBinding = tabsFragment.sheetBinding;
                if (sheetBinding != null && (button = (MaterialButton) sheetBinding.actionButton) != null) {
                    button.setVisibility(0);
                }
                // The session is cancelled after the view updates, and this runs even when the
                // binding is null, so the session ends whatever state the UI is in.
                tabsFragment.cancelSession();
                return;
            case 3:
                // Runs the same sequence as kind 2, with the same string resources and the same
                // session cancel at the end.
                sheetBinding = tabsFragment.sheetBinding;
                if (sheetBinding != null && (progressLayout = (ConstraintLayout) sheetBinding.progressContainer) != null) {
                    progressLayout.setVisibility(8);
                }
                sheetBinding = tabsFragment.sheetBinding;
                if (sheetBinding != null && (resultLayout = (ConstraintLayout) sheetBinding.resultContainer) != null) {
                    resultLayout.setVisibility(0);
                }
                sheetBinding = tabsFragment.sheetBinding;
                if (sheetBinding != null && (titleView = (AppCompatTextView) sheetBinding.titleText) != null) {
                    titleView.setText("");
                }
                sheetBinding = tabsFragment.sheetBinding;
                if (sheetBinding != null && (titleView = (AppCompatTextView) sheetBinding.titleText) != null) {
                    titleView.setText(tabsFragment.getString(2132017429));
                }
                sheetBinding = tabsFragment.sheetBinding;
                if (sheetBinding != null && (messageView = (AppCompatTextView) sheetBinding.messageText) != null) {
                    messageView.setText(tabsFragment.getString(2132017329));
                }
                sheetBinding = tabsFragment.sheetBinding;
                if (sheetBinding != null && (detailView = (AppCompatTextView) sheetBinding.detailText) != null) {
                    detailView.setText(tabsFragment.getString(2132017330));
                }
                sheetBinding = tabsFragment.sheetBinding;
                if (sheetBinding != null && (button = (MaterialButton) sheetBinding.actionButton) != null) {
                    button.setVisibility(0);
                }
                tabsFragment.cancelSession();
                return;
            case 4:
                sheetBinding = tabsFragment.sheetBinding;
                if (sheetBinding != null && (percentView = (TextView) sheetBinding.percentText) != null) {
                    // Resets the visible percentage to 0% before the title and message both get
                    // the same string resource.
                    percentView.setText("0%");
                }
                sheetBinding = tabsFragment.sheetBinding;
                if (sheetBinding != null && (titleView = (AppCompatTextView) sheetBinding.titleText) != null) {
                    titleView.setText(tabsFragment.getString(2132017316));
                }
                sheetBinding = tabsFragment.sheetBinding;
                messageView = sheetBinding != null ? (AppCompatTextView) sheetBinding.messageText : null;
                if (messageView != null) {
                    messageView.setText(tabsFragment.getString(2132017316));
                }
                sheetBinding = tabsFragment.sheetBinding;
                detailView = sheetBinding != null ? (AppCompatTextView) sheetBinding.detailText : null;
                if (detailView != null) {
                    // 4 is View.INVISIBLE, so the detail text keeps its space in the layout, while
                    // the action button below uses GONE and gives up its space.
                    detailView.setVisibility(4);
                }
                sheetBinding = tabsFragment.sheetBinding;
                button = sheetBinding != null ? (MaterialButton) sheetBinding.actionButton : null;
                if (button != null) {
                    button.setVisibility(8);
                }
                // The session is cancelled first and progress is reset after it.
                tabsFragment.cancelSession();
                tabsFragment.resetProgress();
                return;
            default:
                // Toast duration 0 is Toast.LENGTH_SHORT. Progress is reset after the toast is
                // queued.
                Toast.makeText(tabsFragment.getHostActivity(), tabsFragment.getString(2132017425), 0).show();
                tabsFragment.resetProgress();
                return;
        }
    }
}
