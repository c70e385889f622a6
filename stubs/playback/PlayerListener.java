// Stand-in for a non-public internal of Media3 (androidx.media3:media3-exoplayer, ExoPlayerImpl.ComponentListener) that merged library code here refers to: only the members it calls.
package playback;

/** The player's listener for its renderers' events; it updates the player it belongs to. */
public final class PlayerListener {
    public final PlayerState player;

    public PlayerListener(PlayerState player) {
        this.player = player;
    }
}
