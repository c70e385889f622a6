package app.jobs;

/** A job run again each time DispatchingRunnable kind 1 fires; runs counts the executions. */
public class PeriodicJob {
    public final Runnable work;
    public int runs;

    public PeriodicJob(Runnable work) {
        this.work = work;
    }

    public void execute() {
        runs++;
        work.run();
    }
}
