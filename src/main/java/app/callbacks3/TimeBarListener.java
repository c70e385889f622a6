/*
 * Ties a media3 time bar to playback. Starting a scrub pauses the player, each move seeks to the
 * thumb position, and stopping may restart playback. The mode picks which owner is driven, and
 * every callback casts the stored listener to that owner's type. The owner's own player, pause and
 * resume members do the work, so this class holds no playback state.
 */
package app.callbacks3;

import android.media.AudioManager;

import androidx.media3.ui.DefaultTimeBar;

import app.fentadex.FentaDexController;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;

/**
 * listener must be a PlayerActivity in modes 0 and 1 and a FentaDexController in any other
 * mode. A mismatch throws ClassCastException on the first callback. Modes 0 and 1 behave
 * identically.
 */
public final class TimeBarListener implements androidx.media3.ui.TimeBar.OnScrubListener {
    public final int mode;
    public final AudioManager.OnAudioFocusChangeListener listener;

    public TimeBarListener(AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, int i) {
        this.mode = i;
        this.listener = onAudioFocusChangeListener;
    }

    @Override
    public final void onScrubStart(androidx.media3.ui.TimeBar defaultTimeBar, long j) {
        AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = this.listener;
        // Pausing first keeps playback from moving the position while the user drags.
        switch (this.mode) {
            case 0:
                int i = PlayerActivity.UNSET_INT;
                ((PlayerActivity) onAudioFocusChangeListener).pausePlayback();
                break;
            case 1:
                int i2 = PlayerActivity.UNSET_INT;
                ((PlayerActivity) onAudioFocusChangeListener).pausePlayback();
                break;
            default:
                ((FentaDexController) onAudioFocusChangeListener).pause();
                break;
        }
    }

    @Override
    public final void onScrubStop(androidx.media3.ui.TimeBar defaultTimeBar, long j, boolean z) {
        switch (this.mode) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) this.listener;
                // Playback restarts only when wasPlaying is false; when it is true, the scrub
                // leaves the player paused.
                if (!playerActivity.wasPlaying) {
                    playerActivity.resumePlayback();
                    return;
                }
                return;
            case 1:
                PlayerActivity playerActivity2 = (PlayerActivity) this.listener;
                if (!playerActivity2.wasPlaying) {
                    playerActivity2.resumePlayback();
                    return;
                }
                return;
            default:
                FentaDexController fentaDexController = (FentaDexController) this.listener;
                // The controller follows the same rule: play is called only when isEnabled is
                // false.
                if (!fentaDexController.isEnabled) {
                    fentaDexController.play();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onScrubMove(androidx.media3.ui.TimeBar defaultTimeBar, long j) {
        switch (this.mode) {
            case 0:
                // j is the thumb position in milliseconds; seeking on every move lets the picture
                // follow the drag.
                androidx.media3.exoplayer.ExoPlayer player = ((PlayerActivity) this.listener).player;
                // With no player, the move is ignored.
                if (player != null) {
                    player.seekTo(j);
                    return;
                }
                return;
            case 1:
                androidx.media3.exoplayer.ExoPlayer player2 = ((PlayerActivity) this.listener).player;
                if (player2 != null) {
                    player2.seekTo(j);
                    return;
                }
                return;
            default:
                // The controller's own player field is used the same way.
                androidx.media3.exoplayer.ExoPlayer player3 = ((FentaDexController) this.listener).player;
                if (player3 != null) {
                    player3.seekTo(j);
                    return;
                }
                return;
        }
    }
}
