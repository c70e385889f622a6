// Stand-in for a non-public internal of WorkManager (ConstraintTracker; work-runtime is not on the class path) that merged library code here refers to: only the members it calls.
package constraints;

public class StateTracker {
    public volatile Object currentState;
}
