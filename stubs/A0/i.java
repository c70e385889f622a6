// Stand-in for a non-public internal of Media3 (ExoPlayerImpl's metadata event lambda) that merged library code here refers to: only the members it calls.
package A0;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** Tells a player listener the new media metadata. */
public final class i implements ListenerSet.Event<Player.Listener> {
    private final MediaMetadata metadata;

    public i(MediaMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public void invoke(Player.Listener listener) {
        listener.onMediaMetadataChanged(metadata);
    }
}
