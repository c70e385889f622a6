// Stand-in for a non-public internal of Media3 (androidx.media3:media3-exoplayer, WakeLockManager with its internal lock holder) that merged library code here refers to: only the members it calls.
package wakelock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

/** Holds a partial wake lock while enabled and playing. */
public final class WakeLockToggle {
    public final Delegate delegate;

    public WakeLockToggle(Context context) {
        this.delegate = new Delegate(context.getApplicationContext());
    }

    /** Owns the wake lock; it is taken only while both enabled and stayAwake hold. */
    public static final class Delegate {
        private final Context context;
        private PowerManager.WakeLock wakeLock;
        private boolean enabled;
        private boolean stayAwake;

        Delegate(Context context) {
            this.context = context;
        }

        public void setEnabled(boolean enabled) {
            if (enabled && wakeLock == null) {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (powerManager == null) {
                    return;
                }
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager");
                wakeLock.setReferenceCounted(false);
            }
            this.enabled = enabled;
            update();
        }

        public void setStayAwake(boolean stayAwake) {
            this.stayAwake = stayAwake;
            update();
        }

        @SuppressLint("WakelockTimeout")
        private void update() {
            if (wakeLock == null) {
                return;
            }
            if (enabled && stayAwake) {
                wakeLock.acquire();
            } else {
                wakeLock.release();
            }
        }
    }
}
