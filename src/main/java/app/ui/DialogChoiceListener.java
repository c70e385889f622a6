/*
 * Handles a click in the dialog held by DialogUtils. It raises the shared
 * AppConstants.actionCount, passes 1 for choice 0 or 2 for any other choice to the callback, and
 * then dismisses DialogUtils.dialog.
 */
package app.ui;

import android.view.View;

import app.dialogs.DialogUtils;
import app.download.TabListCallback;

public final class DialogChoiceListener implements View.OnClickListener {

    public final TabListCallback callback;
    public final int choice;

    public DialogChoiceListener(TabListCallback callback, int choice) {
        this.choice = choice;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        switch (choice) {
            default -> {
                ++AppConstants.actionCount;

                callback.invoke(2);

                // The static dialog may be null, and the click still reaches the callback when no
                // dialog is stored.
                if (DialogUtils.dialog != null) {
                    DialogUtils.dialog.dismiss();
                }
            }
            case 0 -> {
                ++AppConstants.actionCount;

                callback.invoke(1);

                if (DialogUtils.dialog != null) {
                    DialogUtils.dialog.dismiss();
                }
            }
        }
    }
}
