package listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.ActivityLoginAuth;

/**
 * Base of the older DP screens' two-kind button listeners, for views and for dialog buttons (a
 * dialog button first dismisses its dialog): kind 0 closes the screen (close()), any other kind runs
 * the screen's other action (act(), by default the log-in button of the login-required dialogs).
 */
class ScreenButtonListener<A extends Activity> implements View.OnClickListener, DialogInterface.OnClickListener {
    public final A activity;
    public final int kind;

    ScreenButtonListener(A activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Closes the screen. */
    void close() {
        activity.finish();
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            close();
        } else {
            act();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        onClick((View) null);
    }

    /**
     * The screen's other action; here the log-in: opens ActivityLoginAuth (with "LogIn") for
     * request 10, and the screen tries again when it returns.
     */
    void act() {
        Intent intent = new Intent(activity, ActivityLoginAuth.class);
        intent.putExtra("LogIn", true);
        activity.startActivityForResult(intent, 10);
    }
}
