/*
 * Runs one of two deferred PlayerActivity updates on a handler. Mode 0 refreshes the control
 * margins with true; any other mode hides the loading view and applies the orientation from the
 * activity's audioOnly flag.
 */
package app.callbacks3;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;

public final class DelayedPlayerAction implements Runnable {
    public final int mode;
    public final PlayerActivity activity;

    public DelayedPlayerAction(PlayerActivity playerActivity, int i) {
        this.mode = i;
        this.activity = playerActivity;
    }

    @Override
    public final void run() {
        PlayerActivity playerActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = PlayerActivity.UNSET_INT;
                playerActivity.updateControlMargins(true);
                break;
            default:
                // Hide the loading view once the video size is known, then apply the orientation
                playerActivity.getBinding().loadingView.setVisibility(8);
                // audioOnly is read when the action runs, not when it was posted, so a size change
                // in between still counts.
                playerActivity.lockOrientation(playerActivity.audioOnly);
                break;
        }
    }
}
