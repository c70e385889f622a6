/*
 * Click listener that closes the shared DialogUtils dialog and then reports a yes/no answer to a
 * PlayerGestureAdjuster: choice 0 sends true and any other value sends false.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.callbacks3.PlayerGestureAdjuster;
import app.dialogs.DialogUtils;

public final class BooleanClickListener implements View.OnClickListener {
    public final int choice;
    public final PlayerGestureAdjuster callback;

    public BooleanClickListener(PlayerGestureAdjuster function1, int choice) {
        this.choice = choice;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        // Both branches dismiss before invoking, so any dialog the callback opens appears after
        // the old one is closed.
        switch (this.choice) {
            case 0:
            		AppCompatDialog dialog = DialogUtils.dialog;
				
				if (dialog != null) {
					dialog.dismiss();
				}
				Boolean isYes = true;
				callback.invoke(isYes);
                break;

            default:
                AppCompatDialog dialog2 = DialogUtils.dialog;
				if (dialog2 != null) {
					dialog2.dismiss();
				}
				Boolean isYes2 = false;
					callback.invoke(isYes2);
                break;
        }
    }
}
