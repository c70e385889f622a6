// Stand-in for a non-public internal of Media3 (androidx.media3:media3-exoplayer, AudioRendererEventListener.EventDispatcher with its private listener) that merged library code here refers to: only the members it calls.
package playback;

/** Posts audio renderer events to the player's listener. */
public final class AudioEventDispatcher {
    /** The player's component listener that receives the events; null when nobody listens. */
    public final PlayerListener playerListener;

    public AudioEventDispatcher(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }
}
