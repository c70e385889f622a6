// Stand-in for Cloud Firestore's LocalWriteResult (com.google.firebase.firestore.local.LocalWriteResult, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package K5;

/** The result of a local write: a, the new batch id; b, the documents it changed. */
public final class d_2 {
    public final int a;
    public final Object b;

    public d_2(int batchId, Object changes) {
        this.a = batchId;
        this.b = changes;
    }
}
