/*
 * Handles a click on one of MainActivity's dialog buttons. Kind 0 finishes the activity, any other
 * kind starts a new app-update check, and both paths then dismiss the dialog.
 */
package app.callbacks3;

import android.app.Dialog;
import android.view.View;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final Dialog dialog;

    public DialogClickListener(MainActivity mainActivity, Dialog dialog, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                boolean startupDone = MainActivity.isStartupDone;
                mainActivity.finish();
                dialog.dismiss();
                return;
            }
            default: {
                boolean startupDone = MainActivity.isStartupDone;
                // A nonzero kind calls checkForAppUpdate again, so each click on this button
                // starts another update check as the dialog closes.
                mainActivity.checkForAppUpdate();
                dialog.dismiss();
                return;
            }
        }
    }
}
