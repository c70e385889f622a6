package listeners;

import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.Activity_ImageShow_DP;

/**
 * Buttons of the HD picture screen's "login required" dialog (Activity_ImageShow_DP): 0 cancel
 * (the loading dialog closes and the screen with it), 1 log in (opens ActivityLoginAuth; the screen
 * retries when it returns).
 */
public final class DialogClickListener extends ScreenButtonListener<Activity_ImageShow_DP> {
    public DialogClickListener(Activity_ImageShow_DP activity, int kind) {
        super(activity, kind);
    }

    @Override
    void close() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        super.close();
    }
}
