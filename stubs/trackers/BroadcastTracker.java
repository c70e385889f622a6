// Stand-in for a non-public internal of WorkManager (BroadcastReceiverConstraintTracker) that merged library code here refers to: only the members it calls.
package trackers;

public class BroadcastTracker extends ConstraintTracker {
}
