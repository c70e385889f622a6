// Stand-in for Cloud Firestore's User (com.google.firebase.firestore.auth.User, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package H5;

/** The signed-in user whose writes are queued: a, the uid, or null when unauthenticated. */
public final class d_2 {
    public final String a;

    public d_2(String uid) {
        this.a = uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof d_2)) {
            return false;
        }
        String other = ((d_2) o).a;
        return a == null ? other == null : a.equals(other);
    }

    @Override
    public int hashCode() {
        return a == null ? 0 : a.hashCode();
    }

    @Override
    public String toString() {
        return "User(uid:" + a + ")";
    }
}
