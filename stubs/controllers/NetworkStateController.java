// Stand-in for a non-public internal of WorkManager (NetworkConnectedController) that merged library code here refers to: only the members it calls.
package controllers;

import trackers.ConstraintTracker;

public class NetworkStateController extends ConstraintController {
    public NetworkStateController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean isConstrained(Object value) {
        return value instanceof Boolean && !(Boolean) value;
    }
}
