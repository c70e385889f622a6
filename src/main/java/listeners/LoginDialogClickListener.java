package listeners;

import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.Activity_Loading_DP;

/**
 * Buttons of the DP search screen's "login required" dialog (Activity_Loading_DP): 0 cancel (the
 * screen closes), 1 log in (opens ActivityLoginAuth for request 10; the screen searches again when
 * it returns with a session).
 */
public final class LoginDialogClickListener extends ScreenButtonListener<Activity_Loading_DP> {
    public LoginDialogClickListener(Activity_Loading_DP activity, int kind) {
        super(activity, kind);
    }
}
