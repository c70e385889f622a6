// Stand-in for a non-public internal of WorkManager (work-runtime; the private state of ConstraintTrackingWorker: lock, areConstraintsUnmet, future) that merged library code here refers to: only the members it calls.
// The merged lambda reads these private fields, so the public androidx.work.impl.workers.ConstraintTrackingWorker cannot serve it.
package workers;

import futures.ResultFuture;

public final class ConstraintTrackingWorker {
    /** The lock (lock). */
    public final Object y = new Object();
    /** Whether the constraints stopped holding (areConstraintsUnmet). */
    public volatile boolean H;
    /** The worker's result (future). */
    public final ResultFuture I = new ResultFuture();
}
