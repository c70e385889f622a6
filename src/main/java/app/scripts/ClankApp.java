package app.scripts;

import android.os.Handler;

/** Owner of work that must run on its handler thread; work is what a posted pass runs. */
public class ClankApp {
    public final Handler executor;
    public final Runnable work;

    public ClankApp(Handler executor, Runnable work) {
        this.executor = executor;
        this.work = work;
    }

    public void runWork() {
        if (work != null) {
            work.run();
        }
    }
}
