// Stand-in for Cloud Firestore's core.DatabaseInfo (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package tools;

import model.DatabaseId;

/** Which database a client opens and under which local persistence key. */
public final class Key {
    public final DatabaseId databaseId;
    public final int kind;
    public final String persistenceKey;

    public Key(DatabaseId databaseId, int kind, String persistenceKey) {
        this.databaseId = databaseId;
        this.kind = kind;
        this.persistenceKey = persistenceKey;
    }
}
