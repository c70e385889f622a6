// Stand-in for a non-public internal of WorkManager (ConstraintListener) that merged library code here refers to: only the members it calls.
package controllers;

public abstract class StateController {
    public Object lastState;
    public Object callback;

    public abstract void onStateChanged(Object callback, Object state);
}
