/*
 * Click handler for TabsBottomSheetFragment's two buttons. Kind 0 adds a tab, and any other kind
 * opens a two-choice dialog whose buttons call TabListCallback kind 1 through
 * DialogChoiceListener, built with 0 and 1. The dialog is kept in the static DialogUtils.dialog
 * slot, so opening it dismisses whatever dialog was stored there before. Kind 0 also updates
 * SearchFragment's static focus flags.
 */
package app.download;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import app.dialogs.DialogUtils;
import app.download.ui.SearchFragment;
import app.ui.DialogChoiceListener;
import app.ui.DialogDismissListener;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBindings;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final TabsBottomSheetFragment owner;

    public ToolbarClickListener(TabsBottomSheetFragment tabsBottomSheetFragment, int i) {
        this.kind = i;
        this.owner = tabsBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // A focused search is marked as pending and unfocused before the new tab is added,
                // so the flags record it as pending rather than focused.
                if (SearchFragment.isSearchFocused) {
                    SearchFragment.isPendingSearch = true;
                    SearchFragment.isSearchFocused = false;
                }
                TabsBottomSheetFragment fragment = this.owner;
                fragment.getViewModel().addNewTab();
                // The view model adds the tab at once; 100 ms later, DelayedAction2 kind 0 calls
                // setWebViewLoading(true) and dismisses the sheet on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction2(fragment, 0), 100L);
                return;
            }
            default: {
                TabsBottomSheetFragment fragment2 = this.owner;
                Activity activity = fragment2.requireActivity();
                TabListCallback tabListCallback = new TabListCallback(fragment2, 1);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View inflate = activity.getLayoutInflater().inflate(2131558487, null, false);
                // i2 tracks the id being looked up, so the exception below names the first view of
                // the dialog layout that was not found.
                int i2 = 2131361989;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131361989);
                if (materialButton != null) {
                    i2 = 2131361990;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131361990);
                    if (materialButton2 != null) {
                        i2 = 2131363371;
                        // Both text views must exist but are only checked, not used.
                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363371)) != null) {
                            i2 = 2131363380;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363380)) != null) {
                                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                builder.setView(relativeLayout);
                                AppCompatDialog previousDialog = DialogUtils.dialog;
                                // A dialog still stored in the shared slot is closed before the
                                // slot is reused.
                                if (previousDialog != null) {
                                    previousDialog.dismiss();
                                }
                                AlertDialog create = builder.create();
                                // The slot is read back for each later step, and every use is
                                // null-checked.
                                DialogUtils.dialog = create;
                                if (create != null) {
                                    Window window = create.getWindow();
                                    if (window != null) {
                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                }
                                Dialog dialog = DialogUtils.dialog;
                                if (dialog != null) {
                                    dialog.show();
                                }
                                // The listeners are set after show; both forward to the same
                                // TabListCallback and differ only in their kind argument, 0 and 1.
                                materialButton.setOnClickListener(new DialogChoiceListener(tabListCallback, 0));
                                materialButton2.setOnClickListener(new DialogChoiceListener(tabListCallback, 1));
                                Dialog dialog2 = DialogUtils.dialog;
                                if (dialog2 != null) {
                                    // DialogDismissListener with kind 7 runs when this dialog is
                                    // dismissed.
                                    dialog2.setOnDismissListener(new DialogDismissListener(7));
                                }
                                return;
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
