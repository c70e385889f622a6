package app.callbacks3;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;

public final class VideoSizeListener implements q0.B_2 {
    public final PlayerActivity activity;

    public VideoSizeListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void p(q0.S_2 videoSize) {
        La.j.e(videoSize, "videoSize");
        // This is true when a <= b, equal values included, and it is refreshed on every callback.
        boolean z = videoSize.a <= videoSize.b;
        PlayerActivity playerActivity = this.activity;
        playerActivity.audioOnly = z;
        // Only the first callback does orientation work. Without a pending seek, that work is
        // deferred 230 ms; otherwise orientation locks at once.
        if (!playerActivity.firstLoad) {
            playerActivity.firstLoad = true;
            if (!playerActivity.isPendingSeek) {
                playerActivity.isPendingSeek = true;
                DelayedPlayerAction action = new DelayedPlayerAction(playerActivity, 1);
                playerActivity.hideControlsRunnable = action;
                playerActivity.handler.postDelayed(action, 230L);
                return;
            }
            playerActivity.lockOrientation(z);
        }
    }
}
