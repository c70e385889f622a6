/*
 * Sends a popup click to the database insert task as a code from 11 to 16: choices 0 to 4 map to
 * 11 to 15, and any other choice maps to 16. Only choices 0, 1 and 2 increment the shared
 * AppConstants.actionCount. Every branch then closes DialogUtils.popupWindow when one is set.
 */
package app.ui;

import android.view.View;

import app.dao.DatabaseInsertTask;
import app.dialogs.DialogUtils;

public final class PopupSelectListener implements View.OnClickListener {

    public final DatabaseInsertTask callback;
    public final int choice;

    public PopupSelectListener(DatabaseInsertTask callback, int choice) {
        this.choice = choice;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        switch (choice) {
            case 0 -> {
                // The count is raised before the callback runs, so codes 11, 12 and 13 are
                // reported with the counter already incremented.
                ++AppConstants.actionCount;

                callback.invoke(11);

                if (DialogUtils.popupWindow != null) {
                    DialogUtils.popupWindow.dismiss();
                }
            }
            case 1 -> {
                ++AppConstants.actionCount;

                callback.invoke(12);

                if (DialogUtils.popupWindow != null) {
                    DialogUtils.popupWindow.dismiss();
                }
            }
            case 2 -> {
                ++AppConstants.actionCount;

                callback.invoke(13);

                if (DialogUtils.popupWindow != null) {
                    DialogUtils.popupWindow.dismiss();
                }
            }
            case 3 -> {
                // From here on no counter is incremented: codes 14, 15 and 16 leave actionCount
                // unchanged.
                callback.invoke(14);

                if (DialogUtils.popupWindow != null) {
                    DialogUtils.popupWindow.dismiss();
                }
            }
            case 4 -> {
                callback.invoke(15);

                if (DialogUtils.popupWindow != null) {
                    DialogUtils.popupWindow.dismiss();
                }
            }
            default -> {
                // Reached by any choice other than 0 to 4, including negative values; for example,
                // choice 7 sends 16.
                callback.invoke(16);

                if (DialogUtils.popupWindow != null) {
                    DialogUtils.popupWindow.dismiss();
                }
            }
        }
    }
}
