// Stand-in for an unidentified library internal that merged library code here (app/tasks/UiActionRunnable) refers to: only the members it calls.
package wakelock;

/** The callback that owns a wake-lock release timer. */
public final class WakeLockCallback {
    public final WakeLockTimer timer;

    public WakeLockCallback(WakeLockTimer timer) {
        this.timer = timer;
    }
}
