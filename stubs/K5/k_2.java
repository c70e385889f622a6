// Stand-in for Cloud Firestore's LocalStore.AllocateQueryHolder (R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package K5;

/** Carries the allocated target id (a) and its target data (b) out of the allocating transaction. */
public final class k_2 {
    public int a;
    public F_2 b;
}
