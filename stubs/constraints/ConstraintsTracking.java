// Stand-in for a non-public internal of WorkManager (WorkConstraintsTracker) that merged library code here refers to: only the members it calls.
package constraints;

public final class ConstraintsTracking {
    public static final String TAG = "WM-WorkConstraintsTrack";

    private ConstraintsTracking() {
    }
}
