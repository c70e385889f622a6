package app.surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.video.SurfaceListener;

import java.util.concurrent.CopyOnWriteArrayList;

/** Owns a video surface and its texture, and the players drawing on it (DispatchingRunnable kind 22). */
public class SurfaceOwner {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
}
