// Stand-in for Cloud Firestore's LocalViewChanges (com.google.firebase.firestore.local.LocalViewChanges, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package K5;

/** The document keys a view of target a gained (c) and lost (d); b is true while the view is not current. */
public final class h_2 {
    public final int a;
    public final boolean b;
    public final y5.c_2 c;
    public final y5.c_2 d;

    public h_2(int targetId, boolean fromCache, y5.c_2 added, y5.c_2 removed) {
        this.a = targetId;
        this.b = fromCache;
        this.c = added;
        this.d = removed;
    }
}
