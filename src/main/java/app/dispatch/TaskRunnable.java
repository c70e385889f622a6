package app.dispatch;

import app.scripts.ClankApp;

/** Runnable whose job is chosen by kind. Kind 24 runs a ClankApp's work on the thread it is posted to. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((ClankApp) target).runWork();
    }
}
