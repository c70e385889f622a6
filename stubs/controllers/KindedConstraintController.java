// Stand-in for a non-public internal of WorkManager (the boolean-state constraint controllers merged by kind) that merged library code here refers to: only the members it calls.
package controllers;

import trackers.ConstraintTracker;

/**
 * kind 0 battery charging, 1 battery not low, 2 network unmetered, 3 network not roaming, 4
 * storage not low: the work is held back while the tracked value is false.
 */
public class KindedConstraintController extends ConstraintController {
    public final int kind;

    public KindedConstraintController(ConstraintTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    @Override
    public boolean isConstrained(Object value) {
        return value instanceof Boolean && !(Boolean) value;
    }
}
