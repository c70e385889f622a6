// Stand-in for a non-public internal of WorkManager (ConstraintTracker) that merged library code here refers to: only the members it calls.
package trackers;

import java.util.LinkedHashSet;
import java.util.Set;

/** Holds the current value of one device state and the listeners that follow it. */
public class ConstraintTracker {
    public final Set<Object> listeners = new LinkedHashSet<>();
    public Object currentState;

    public void addListener(Object listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(Object listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
