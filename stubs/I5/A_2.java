// Stand-in for Cloud Firestore's Target (com.google.firebase.firestore.core.Target, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package I5;

/** The query a target listens to, as its canonical path. */
public final class A_2 {
    public final String path;

    public A_2(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
