// Stand-in for an unidentified library internal that merged library code here (app/tasks/UiActionRunnable) refers to: only the members it calls.
package wakelock;

import android.os.Handler;
import android.os.Looper;

import timeout.ReleaseRunnable;

/** A timer that runs its release task some time after playback stops being reported. */
public final class WakeLockTimer {
    /** Whether playback is going on. */
    public boolean playing;
    /** Whether the timer is in use; while false no release is scheduled. */
    public boolean active;
    public final Handler handler;
    public final ReleaseRunnable releaseTask;

    public WakeLockTimer(Runnable onRelease) {
        this.handler = new Handler(Looper.getMainLooper());
        this.releaseTask = new ReleaseRunnable(onRelease);
    }
}
