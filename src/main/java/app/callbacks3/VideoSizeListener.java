/*
 * Records from each video size whether the picture is no wider than it is tall. On the first
 * report only, it schedules or applies the orientation lock.
 */
package app.callbacks3;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class VideoSizeListener implements androidx.media3.common.Player.Listener {
    public final PlayerActivity activity;

    public VideoSizeListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onVideoSizeChanged(androidx.media3.common.VideoSize videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        // Square video counts too: 1080x1080 gives true.
        boolean z = videoSize.width <= videoSize.height;
        PlayerActivity playerActivity = this.activity;
        playerActivity.audioOnly = z;
        if (!playerActivity.firstLoad) {
            playerActivity.firstLoad = true;
            // With no seek pending, the lock waits 230 ms in a DelayedPlayerAction of mode 1,
            // which also hides the loading view; the runnable is kept in hideControlsRunnable.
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
