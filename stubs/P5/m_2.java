// Stand-in for Cloud Firestore's AsyncQueue.DelayedTask (com.google.firebase.firestore.util.AsyncQueue.DelayedTask, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package P5;

/** A task run after a delay; g is the time it started running, in milliseconds. */
public final class m_2 {
    public long g;
}
