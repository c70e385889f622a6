/*
 * Sends a popup click to the tab action handler as code 2, 3 or 4 for choices 0, 1 and 2, and as 5
 * for any other choice. Each branch first increments the shared AppConstants.actionCount. After
 * the callback returns, each branch closes DialogUtils.popupWindow if one is set.
 */
package app.ui;

import android.view.View;

import app.dao.TabActionHandler;
import app.dialogs.DialogUtils;

public final class PopupIndexListener implements View.OnClickListener {

    public final TabActionHandler callback;
    public final int choice;

    public PopupIndexListener(TabActionHandler callback, int choice) {
        this.choice = choice;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        switch (choice) {
            case 0 -> {
                // The count is raised before the callback, so a handler reading actionCount sees
                // the new value.
                ++AppConstants.actionCount;

                callback.invoke(2);

                if (DialogUtils.popupWindow != null) {
                    DialogUtils.popupWindow.dismiss();
                }
            }
            case 1 -> {
                ++AppConstants.actionCount;

                callback.invoke(3);

                if (DialogUtils.popupWindow != null) {
                    DialogUtils.popupWindow.dismiss();
                }
            }
            case 2 -> {
                ++AppConstants.actionCount;

                callback.invoke(4);

                if (DialogUtils.popupWindow != null) {
                    DialogUtils.popupWindow.dismiss();
                }
            }
            default -> {
                ++AppConstants.actionCount;

                // Any choice above 2, or a negative one, lands here and sends code 5.
                callback.invoke(5);

                if (DialogUtils.popupWindow != null) {
                    DialogUtils.popupWindow.dismiss();
                }
            }
        }
    }
}
