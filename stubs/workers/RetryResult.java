// Stand-in for a non-public internal of WorkManager (work-runtime is not on the class path; ListenableWorker.Result.Retry as merged code builds it) that merged library code here refers to: only the members it calls.
package workers;

public final class RetryResult {
    @Override
    public String toString() {
        return "Retry";
    }
}
