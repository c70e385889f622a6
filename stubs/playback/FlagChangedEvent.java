// Stand-in for a non-public internal of Media3 (androidx.media3:media3-exoplayer, ExoPlayerImpl's listener event lambdas, merged by kind) that merged library code here refers to: only the members it calls.
package playback;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** Tells one listener that a flag changed: kind 1 is skip-silence, any other kind is shuffle mode. */
public final class FlagChangedEvent implements ListenerSet.Event<Player.Listener> {
    private final boolean enabled;
    private final int kind;

    public FlagChangedEvent(boolean enabled, int kind) {
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public void invoke(Player.Listener listener) {
        if (kind == 1) {
            listener.onSkipSilenceEnabledChanged(enabled);
        } else {
            listener.onShuffleModeEnabledChanged(enabled);
        }
    }
}
