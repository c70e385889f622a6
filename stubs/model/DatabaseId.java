// Stand-in for Cloud Firestore's DatabaseId (not served by any registry): only the members this app calls.
package model;

/** The project and database a client talks to. */
public final class DatabaseId {
    public final String projectId;
    public final String databaseId;

    public DatabaseId(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }
}
