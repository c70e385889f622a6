package listeners;

import android.content.DialogInterface;
import android.content.Intent;

import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.ActivityLoginAuth;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.Activity_Loading_DP;

/**
 * Buttons of the DP search screen's "login required" dialog (Activity_Loading_DP): 0 cancel (the
 * screen closes), 1 log in (opens ActivityLoginAuth for request 10; the screen searches again when
 * it returns with a session).
 */
public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity_Loading_DP activity;
    public final int kind;

    public LoginDialogClickListener(Activity_Loading_DP activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.kind == 0) {
            this.activity.finish();
            return;
        }
        Intent intent = new Intent(this.activity, ActivityLoginAuth.class);
        intent.putExtra("LogIn", true);
        this.activity.startActivityForResult(intent, 10);
    }
}
