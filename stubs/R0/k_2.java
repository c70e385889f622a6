// Stand-in for a non-public internal of Media3 (androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView: private surface state) that merged library code here refers to: only the members it calls.
package R0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** The surface texture (L) and surface (M) of a spherical view, and the listeners told of a new surface (x). */
public final class k_2 {
    public SurfaceTexture L;
    public Surface M;
    public final Object x = new CopyOnWriteArrayList<app.timeline.r_2>();
}
