/*
 * Dialog button handler whose action is fixed by the mode given at construction: mode 0 cancels
 * the dialog, and every other mode dismisses it.
 */
package app.misavex.ui;

import android.content.DialogInterface;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;

public final class DialogDismissListener implements DialogInterface.OnClickListener {


    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 calls cancel, which also fires any cancel listener, and has no null check. The
        // other modes dismiss the dialog only when it is non-null.
        switch (this.mode) {
            case 0:
                int defaultFlag = ActivityMisaVex.DEFAULT_FLAG;
                dialogInterface.cancel();
                return;
            case 1:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            default:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
        }
    }
}
