// Stand-in for a non-public internal of WorkManager (ConstraintTrackingWorker's log tag) that merged library code here refers to: only the members it calls.
package logging;

public final class WorkLog {
    public static final String TAG = "WM-ConstraintTrkngWrkr";
}
