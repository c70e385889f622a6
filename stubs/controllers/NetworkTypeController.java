// Stand-in for a non-public internal of WorkManager (NetworkMeteredController) that merged library code here refers to: only the members it calls.
package controllers;

import trackers.ConstraintTracker;

public class NetworkTypeController extends ConstraintController {
    public NetworkTypeController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean isConstrained(Object value) {
        return value instanceof Boolean && !(Boolean) value;
    }
}
