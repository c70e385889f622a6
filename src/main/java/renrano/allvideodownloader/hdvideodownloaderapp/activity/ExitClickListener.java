package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.view.View;

/**
 * The two buttons of the older exit screen: kind 0 (primaryAction) leaves the app, kind 1
 * (secondaryAction) closes only the exit screen and goes back to the one below.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final ActivityExit activity;
    public final int kind;

    public ExitClickListener(ActivityExit activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            this.activity.finishAffinity();
        } else {
            this.activity.finish();
        }
    }
}
