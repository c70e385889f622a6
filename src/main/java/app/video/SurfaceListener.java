package app.video;

import androidx.media3.common.Player;

/** A player drawing on a SurfaceOwner's surface; it is detached before the surface is released. */
public class SurfaceListener {
    public final Player player;

    public SurfaceListener(Player player) {
        this.player = player;
    }
}
