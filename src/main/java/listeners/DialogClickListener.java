package listeners;

import android.content.DialogInterface;
import android.content.Intent;

import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.ActivityLoginAuth;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.Activity_ImageShow_DP;

/**
 * Buttons of the HD picture screen's "login required" dialog (Activity_ImageShow_DP): 0 cancel
 * (the loading dialog closes and the screen with it), 1 log in (opens ActivityLoginAuth; the screen
 * retries when it returns).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Activity_ImageShow_DP activity;
    public final int kind;

    public DialogClickListener(Activity_ImageShow_DP activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.kind == 0) {
            if (this.activity.loadingDialog != null) {
                this.activity.loadingDialog.dismiss();
            }
            this.activity.finish();
            return;
        }
        Intent intent = new Intent(this.activity, ActivityLoginAuth.class);
        intent.putExtra("LogIn", true);
        this.activity.startActivityForResult(intent, 10);
    }
}
