// Stand-in for Datatransport's PersistedEvent (not served by any registry): only the members this app calls.
package events;

/** One stored event: its row id, the transport it goes to and when it was logged. */
public final class Event {
    public final long id;
    public final String transportName;
    public final long timestampMs;

    public Event(long id, String transportName, long timestampMs) {
        this.id = id;
        this.transportName = transportName;
        this.timestampMs = timestampMs;
    }
}
