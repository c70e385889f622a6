// Stand-in for a non-public internal of androidx.media3:media3-exoplayer (the player side that ExoPlayerImpl's release notifies) that merged library code here refers to: only the members it calls.
package player;

import androidx.media3.exoplayer.ExoPlaybackException;

/** Receives the player's release: either the release itself or the error of a release that timed out. */
public class PlayerController {
    public ExoPlaybackException lastError;
    public boolean released;

    public void emitEvent(ExoPlaybackException error) {
        lastError = error;
    }

    public void release() {
        released = true;
    }
}
