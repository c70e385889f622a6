// Stand-in for a Datatransport (not served by any registry) lambda holding the event store: only the members this app calls.
package scheduling;

/** Carries the event store to the job that clears the dropped counts. */
public final class Holder {
    public final Object store;

    public Holder(Object store) {
        this.store = store;
    }
}
