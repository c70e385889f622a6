// Stand-in for a non-public internal of WorkManager (AbstractFuture.Cancellation) that merged library code here refers to: only the members it calls.
package futures;

public final class CancelledState {
    public final boolean interrupted;

    public CancelledState(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
