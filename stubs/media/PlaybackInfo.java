// Stand-in for a non-public internal of Media3 (androidx.media3.exoplayer.PlaybackInfo) that merged library code here refers to: only the members it calls.
package media;

/** A snapshot of the player's playback state. */
public final class PlaybackInfo {
    public final int playbackState;

    public PlaybackInfo(int playbackState) {
        this.playbackState = playbackState;
    }
}
