// Stand-in for Cloud Firestore's IndexBackfiller (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package local;

/** Backfills client-side indexes: at most limit documents per run. */
public final class IndexBackfillState {
    public final Session session;
    public final Session store;
    public final int limit;

    public IndexBackfillState(Session session, Session store, int limit) {
        this.session = session;
        this.store = store;
        this.limit = limit;
    }
}
