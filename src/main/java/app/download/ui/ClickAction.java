/*
 * Dispatches a click by the mode fixed at construction: mode 0 increments the shared AppConstants
 * counter and clears the owner's search focus, and every other mode opens a retry dialog on the
 * owner's activity with a BookmarkListCallback over the same owner.
 */
package app.download.ui;

import android.view.View;

import app.dialogs.DialogUtils;
import app.ui.AppConstants;

public final class ClickAction implements View.OnClickListener {

    public final int mode;

    public final MediaBrowserFragment owner;

    public ClickAction(MediaBrowserFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AppConstants.actionCount++;
                owner.clearSearchFocus();
                break;
            default:
                DialogUtils.showRetryDialog(this.owner.requireActivity(),
                        false, new BookmarkListCallback(this.owner, 0));
                break;
        }
    }
}
