// Stand-in for a Datatransport (not served by any registry) event-store query lambda, merged under this name: only the members this app calls.
package app.callbacks;

/** Selects stored events; kind tells which selection: 18 is every pending event. */
public final class Query {
    public final int kind;

    public Query(int kind) {
        this.kind = kind;
    }

    /** The SQL that reads (id, transport name, timestamp) of the selected events. */
    public String sql() {
        return "SELECT _id, transport_name, timestamp_ms FROM events ORDER BY timestamp_ms";
    }
}
