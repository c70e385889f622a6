// Stand-in for Cloud Firestore's Precondition (com.google.firebase.firestore.model.mutation.Precondition,
// R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package M5;

/** What must hold before a write: the update time, or whether the document exists (null = no condition). */
public final class m_2 {
    public final Object updateTime;
    public final Boolean exists;

    public m_2(Object updateTime, Boolean exists) {
        this.updateTime = updateTime;
        this.exists = exists;
    }
}
