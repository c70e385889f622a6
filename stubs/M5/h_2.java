// Stand-in for Cloud Firestore's Mutation (com.google.firebase.firestore.model.mutation.Mutation, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package M5;

/** One change to one document; a is the document's key. */
public class h_2 {
    public final L5.h_2 a;

    public h_2(L5.h_2 key) {
        this.a = key;
    }
}
