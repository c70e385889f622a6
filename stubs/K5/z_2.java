// Stand-in for Cloud Firestore's Persistence (com.google.firebase.firestore.local.MemoryPersistence, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package K5;

import java.util.HashSet;
import java.util.Set;

/** Runs transactions on the in-memory store and tracks which document keys are still referenced. */
public final class z_2 {
    private final ReferenceDelegate referenceDelegate = new ReferenceDelegate();

    /** Runs action as one transaction; label names it (runTransaction). */
    public void i(Runnable action, String label) {
        action.run();
    }

    /** The reference delegate (getReferenceDelegate). */
    public ReferenceDelegate f() {
        return referenceDelegate;
    }

    /** Keeps the document keys that may be collected once no target refers to them. */
    public static final class ReferenceDelegate {
        public final Set orphanedKeys = new HashSet();
        /** The sequence number of the current transaction. */
        public long currentSequenceNumber;

        /** The current sequence number (getCurrentSequenceNumber). */
        public long b() {
            return currentSequenceNumber;
        }

        /** Notes that a target dropped its reference to key (removeReference). */
        public void e(L5.h_2 key) {
            orphanedKeys.add(key);
        }
    }

    /** Runs work as one transaction and returns its result; label names it (runTransaction). */
    public Object h(String label, java.util.concurrent.Callable<?> work) {
        try {
            return work.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(label, e);
        }
    }
}
