// Stand-in for a non-public internal of Media3 (androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener, private) that merged library code here refers to: only the members it calls.
package app.timeline;

import z0.u_2;

/** Forwards renderer, surface and metadata events to its player. */
public final class r_2 {
    /** The player (the enclosing ExoPlayerImpl). */
    public final u_2 x;

    public r_2(u_2 player) {
        this.x = player;
    }
}
