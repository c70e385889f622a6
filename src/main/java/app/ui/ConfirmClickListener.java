/*
 * Dismisses the dialog, then reports the user's answer to the callback: TRUE for choice 0 and
 * FALSE for any other choice.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dao.DispatchLambda;

public final class ConfirmClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final DispatchLambda callback;

    public ConfirmClickListener(AlertDialog dialog, DispatchLambda callback, int choice) {
        this.choice = choice;
        this.dialog = dialog;
        this.callback = callback;
    }

    public final int choice;

    @Override
    public void onClick(View view) {
        switch (choice) {
            default -> {
                // Dismissing first means the callback runs after the dialog is closed, in both
                // branches.
                dialog.dismiss();
                callback.invoke(Boolean.FALSE);
            }
            case 0 -> {
                dialog.dismiss();
                callback.invoke(Boolean.TRUE);
            }
        }
    }
}
