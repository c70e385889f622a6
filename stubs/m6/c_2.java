// Stand-in for a non-public internal of media3-ui (PlayerView's SurfaceSyncGroupCompatV34, R8-renamed) that merged library code here refers to: only the members it calls.
package m6;

import android.window.SurfaceSyncGroup;

/** Holds the sync group that keeps the SurfaceView's resize in step with the window. */
public final class c_2 {
    /** The current sync group (surfaceSyncGroup), or null. */
    public SurfaceSyncGroup y;
}
