// Stand-in for a non-public internal of Media3 (androidx.media3.exoplayer.ExoPlayerImpl, package-private) that merged library code here refers to: only the members it calls.
package z0;

import androidx.media3.common.util.ListenerSet;

/** The player's state that its component listener touches. */
public final class u_2 {
    /** The analytics collector (analyticsCollector). */
    public Object X;
    /** The current media metadata (mediaMetadata). */
    public androidx.media3.common.MediaMetadata L0;
    /** The player listeners (listeners). */
    public ListenerSet R;
    /** The current video output: a Surface, or null. */
    public Object videoOutput;

    public u_2(Object analyticsCollector, ListenerSet listeners) {
        this.X = analyticsCollector;
        this.R = listeners;
    }

    /** Sets the surface video is rendered to (setVideoOutputInternal). */
    public void g0(Object videoOutput) {
        this.videoOutput = videoOutput;
    }
}
