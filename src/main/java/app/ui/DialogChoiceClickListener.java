/*
 * Handles a click on a dialog button by closing the dialog and then telling the clipboard action
 * callback TRUE in mode 0 or FALSE in any other mode.
 */
package app.ui;

import android.view.View;

import app.download.ui.CopyToClipboardAction;
import androidx.appcompat.app.AlertDialog;

public final class DialogChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final CopyToClipboardAction callback;

    public DialogChoiceClickListener(AlertDialog dialog, CopyToClipboardAction copyToClipboardAction, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.callback = copyToClipboardAction;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                // The dismiss happens first, so the dialog is already closed when the callback
                // runs.
                this.callback.invoke(Boolean.TRUE);
                return;
            default:
                this.dialog.dismiss();
                this.callback.invoke(Boolean.FALSE);
                return;
        }
    }
}
