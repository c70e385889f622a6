/*
 * Dismiss listener that clears the shared DialogUtils.dialog reference when its dialog closes, so
 * later readers of that field see null instead of a closed dialog.
 */
package app.ui;

import android.content.DialogInterface;

import app.dialogs.DialogUtils;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int index;

    public DialogDismissListener(int index) {
        this.index = index;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Every index, including values above 8, has the same effect; the index does not change
        // the result.
        switch (index) {
            case 0: DialogUtils.dialog = null; break;
            case 1: DialogUtils.dialog = null; break;
            case 2: DialogUtils.dialog = null; break;
            case 3: DialogUtils.dialog = null; break;
            case 4: DialogUtils.dialog = null; break;
            case 5: DialogUtils.dialog = null; break;
            case 6: DialogUtils.dialog = null; break;
            case 7: DialogUtils.dialog = null; break;
            case 8: DialogUtils.dialog = null; break;
            default: DialogUtils.dialog = null; break;
        }
    }
}
