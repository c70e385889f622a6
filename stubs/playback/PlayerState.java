// Stand-in for a non-public internal of Media3 (androidx.media3:media3-exoplayer, the skip-silence state of ExoPlayerImpl) that merged library code here refers to: only the members it calls.
package playback;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** The player state that a skip-silence change updates, and the listeners told about it. */
public final class PlayerState {
    public boolean flagEnabled;
    public final ListenerSet<Player.Listener> listeners;

    public PlayerState(ListenerSet<Player.Listener> listeners) {
        this.listeners = listeners;
    }
}
