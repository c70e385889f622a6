// Stand-in for Cloud Firestore's LocalStore (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package local;

import sqlstore.Transaction;

/** The local store: its engine holds the index manager and the local documents view. */
public final class Session {
    /** The parts of the local store that index backfilling uses. */
    public static final class Engine {
        public final IndexManager indexManager;
        public final Transaction indexes;

        public Engine(IndexManager indexManager, Transaction indexes) {
            this.indexManager = indexManager;
            this.indexes = indexes;
        }
    }

    public final Engine engine;

    public Session(Engine engine) {
        this.engine = engine;
    }
}
