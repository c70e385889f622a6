// Stand-in for an unidentified library internal that merged library code here (app/tasks/UiActionRunnable) refers to: only the members it calls.
package timeout;

/** Runs the release action it was given. */
public final class ReleaseRunnable implements Runnable {
    private final Runnable release;

    public ReleaseRunnable(Runnable release) {
        this.release = release;
    }

    @Override
    public void run() {
        release.run();
    }
}
