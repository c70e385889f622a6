// Stand-in for Datatransport's WorkInitializer job (not served by any registry): only the members this app calls.
package scheduling;

import events.Event;

/** Re-schedules every stored event with the work scheduler at start-up. */
public final class SchedulerTask {
    /** Plans an upload attempt of an event. */
    public interface Scheduler {
        void schedule(Event event, int attemptNumber, boolean force);
    }

    public final Object store;
    public final Scheduler scheduler;

    public SchedulerTask(Object store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
