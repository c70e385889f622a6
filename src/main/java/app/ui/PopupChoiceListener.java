/*
 * Maps a popup click to a code for the download handler: 22 for choice 0, 23 for choice 1 and 27
 * for anything else. It then dismisses the shared DialogUtils.popupWindow.
 */
package app.ui;

import android.view.View;

import app.dialogs.DialogUtils;
import app.download.ui.DownloadEventHandler;

public final class PopupChoiceListener implements View.OnClickListener {

    public final int choice;
    public final DownloadEventHandler action;

    public PopupChoiceListener(DownloadEventHandler action, int choice) {
        this.choice = choice;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (choice) {
            case 0 -> {
                // No action counter is incremented in any branch of this listener.
                action.invoke(Integer.valueOf(22));
                // The popup is a static field and may be unset when the click arrives, hence the
                // null check.
                if (DialogUtils.popupWindow != null) {
                    DialogUtils.popupWindow.dismiss();
                }
            }
            case 1 -> {
                action.invoke(Integer.valueOf(23));
                if (DialogUtils.popupWindow != null) {
                    DialogUtils.popupWindow.dismiss();
                }
            }
            default -> {
                action.invoke(Integer.valueOf(27));
                if (DialogUtils.popupWindow != null) {
                    DialogUtils.popupWindow.dismiss();
                }
            }
        }
    }
}
