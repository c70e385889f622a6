// Stand-in for a non-public internal of WorkManager (ConstraintController) that merged library code here refers to: only the members it calls.
package controllers;

import constraints.ConstraintsCallback;
import java.util.ArrayList;
import java.util.List;
import trackers.ConstraintTracker;

/** Follows one tracker for the work specs that have its constraint and reports to callback. */
public abstract class ConstraintController {
    public final ConstraintTracker tracker;
    public final List<Object> matchingWorkSpecs = new ArrayList<>();
    public final List<String> matchingWorkSpecIds = new ArrayList<>();
    public Object callback;
    public Object currentValue;

    protected ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    /** Whether the tracked value keeps work with this constraint from running. */
    public abstract boolean isConstrained(Object value);

    /** Whether a work spec has this controller's constraint; every spec given here does. */
    public boolean hasConstraint(Object workSpec) {
        return workSpec != null;
    }

    public void replace(Iterable<?> workSpecs) {
        matchingWorkSpecs.clear();
        matchingWorkSpecIds.clear();
        for (Object spec : workSpecs) {
            if (hasConstraint(spec)) {
                matchingWorkSpecs.add(spec);
                matchingWorkSpecIds.add(String.valueOf(spec));
            }
        }
        if (matchingWorkSpecs.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        updateCallback(callback, currentValue);
    }

    public void updateCallback(Object callback, Object value) {
        if (matchingWorkSpecIds.isEmpty() || !(callback instanceof ConstraintsCallback)) {
            return;
        }
        boolean met = value != null && !isConstrained(value);
        ((ConstraintsCallback) callback).onConstraintsChanged(new ArrayList<>(matchingWorkSpecIds), met);
    }
}
