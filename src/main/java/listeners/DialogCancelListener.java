package listeners;

import android.content.DialogInterface;

import app.download.PostDownloadDialog;

/**
 * Cancel listener of PostDownloadDialog (kind 1, the only kind the code uses): when the post sheet
 * is cancelled, its separate progress sheet is dismissed too, as the progress sheet's own close
 * button does (DialogClickListener kind 1), so it is not left open on its own.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final PostDownloadDialog dialog;

    public DialogCancelListener(int kind, PostDownloadDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (dialog.progressDialog != null) {
            dialog.progressDialog.dismiss();
        }
    }
}
