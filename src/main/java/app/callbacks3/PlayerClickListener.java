/*
 * Dispatches clicks on PlayerActivity's controls, with kind choosing the action. Kinds 0 and 1
 * both toggle play and pause, 2 and 3 call skipVideo with true and false, and 4 toggles
 * fullscreen. Kind 5 locks or unlocks the controller, 6 dismisses the demo, 7 shares the current
 * video, 8 flips the orientation, 9 calls launchFentaDex, and any other value exits the player.
 * Every branch reads or writes fields on the one activity, which is the state shared with
 * TouchListener.
 */
package app.callbacks3;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.List;

import androidx.media3.exoplayer.ExoPlayer;
import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ui.PreferenceHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity playerActivity, int i) {
        this.kind = i;
        this.activity = playerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerActivity playerActivity = this.activity;
        switch (this.kind) {
            case 0:
                ExoPlayer videoTrackHolder = playerActivity.player;
                // wasPlaying records the state before the click: true when the click paused a
                // playing player, false when it resumed one. A null player counts as not playing,
                // so resumePlayback is called.
                if (videoTrackHolder != null && videoTrackHolder.isPlaying()) {
                    playerActivity.wasPlaying = true;
                    playerActivity.pausePlayback();
                    return;
                } else {
                    playerActivity.wasPlaying = false;
                    playerActivity.resumePlayback();
                    return;
                }
            case 1:
                ExoPlayer videoTrackHolder2 = playerActivity.player;
                if (videoTrackHolder2 != null && videoTrackHolder2.isPlaying()) {
                    playerActivity.wasPlaying = true;
                    playerActivity.pausePlayback();
                    return;
                } else {
                    playerActivity.wasPlaying = false;
                    playerActivity.resumePlayback();
                    return;
                }
            case 2:
                int i = PlayerActivity.UNSET_INT;
                playerActivity.skipVideo(true);
                return;
            case 3:
                int i2 = PlayerActivity.UNSET_INT;
                playerActivity.skipVideo(false);
                return;
            case 4:
                // isLandscapeLocked flips on each click, and the new value goes straight to
                // setFullscreenMode, so the two stay in step.
                if (playerActivity.isLandscapeLocked) {
                    playerActivity.isLandscapeLocked = false;
                    playerActivity.setFullscreenMode(false);
                    return;
                } else {
                    playerActivity.isLandscapeLocked = true;
                    playerActivity.setFullscreenMode(true);
                    return;
                }
            case 5:
                // controllerShown is set true exactly when the controller is hidden and disabled
                // and the lock icon is set, and TouchListener skips gestures while it is true. If
                // it is already true, the click calls showController instead.
                if (!playerActivity.controllerShown) {
                    playerActivity.controllerShown = true;
                    PlayerView controlView = (PlayerView) playerActivity.getBinding().playerView;
                    if (controlView != null) {
                        controlView.hideController();
                    }
                    ((PlayerView) playerActivity.getBinding().playerView).setUseController(false);
                    ((AppCompatImageButton) playerActivity.getBinding().lockButton).setImageResource(2131231446);
                    return;
                }
                playerActivity.showController();
                return;
            case 6:
                int i3 = PlayerActivity.UNSET_INT;
                // The value from preferences must be non-null, or checkNotNullExpressionValue
                // throws NullPointerException.
                Object value = playerActivity.preferences.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                ((PreferenceHelper) value).saveBoolean("playerDemo", true);
                ((ConstraintLayout) playerActivity.getBinding().demoLayout).setVisibility(8);
                return;
            case 7:
                int i4 = PlayerActivity.UNSET_INT;
                // Source priority is downloadedVideos at listPosition, then whatsappVideos at
                // whatsappPosition, then videoUrl when it is non-empty; with none of these,
                // nothing is shared.
                AppConstants.actionCount++;
                String videoPath = null;
                List list = playerActivity.downloadedVideos;
                // A null element gives a null path, which String.valueOf turns into a File named
                // "null"; a position outside the list throws IndexOutOfBoundsException.
                if (list != null) {
                    List list2 = playerActivity.downloadedVideos;
                    if (list2 != null) {
                        VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) list2.get(playerActivity.listPosition);
                        if (videoDetailsBucket != null) {
                            videoPath = videoDetailsBucket.getVideoPath();
                        }
                    }
                    AppUtils.shareVideo(playerActivity, new File(String.valueOf(videoPath)));
                    return;
                }
                if (playerActivity.whatsappVideos != null) {
                    List list3 = playerActivity.whatsappVideos;
                    AppUtils.shareVideo(playerActivity, new File(String.valueOf(list3 != null ? (String) list3.get(playerActivity.whatsappPosition) : null)));
                    return;
                } else {
                    if (playerActivity.videoUrl.length() > 0) {
                        AppUtils.shareVideo(playerActivity, new File(playerActivity.videoUrl));
                        return;
                    }
                    return;
                }
            case 8:
                int i5 = PlayerActivity.UNSET_INT;
                AppConstants.actionCount++;
                playerActivity.manualRotation = true;
                // Example: current orientation 1 requests 0, while orientation 2 or any other
                // value requests 1.
                playerActivity.setRequestedOrientation(playerActivity.getResources().getConfiguration().orientation != 1 ? 1 : 0);
                Looper mainLooper = Looper.getMainLooper();
                // DelayedPlayerAction with kind 0 runs 300 ms later on the main thread, after the
                // orientation request has been made.
                new Handler(mainLooper).postDelayed(new DelayedPlayerAction(playerActivity, 0), 300L);
                return;
            case 9:
                int i6 = PlayerActivity.UNSET_INT;
                playerActivity.launchFentaDex();
                return;
            default:
                int i7 = PlayerActivity.UNSET_INT;
                // Reached for kind 10 and for any other value not listed above, including
                // negatives.
                playerActivity.exitPlayer();
                return;
        }
    }
}
