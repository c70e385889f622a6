// Stand-in for Cloud Firestore's ParseContext (com.google.firebase.firestore.core.UserData.ParseContext,
// R8-renamed; kind is the R8 merge tag) (firebase-firestore; not served by any registry): only the members this app calls.
package b3;

/** Where a value being parsed sits: the accumulator, its field path and whether it is an array element. */
public final class o_2 {
    public final int kind;
    public final A0.t_2 accumulator;
    public final L5.e_2 path;
    public final boolean arrayElement;

    public o_2(int kind, A0.t_2 accumulator, L5.e_2 path, boolean arrayElement) {
        this.kind = kind;
        this.accumulator = accumulator;
        this.path = path;
        this.arrayElement = arrayElement;
    }

    /** Refuses a field name segment that begins and ends with "__" (reserved). */
    public void p(String segment) {
        if (segment.startsWith("__") && segment.endsWith("__")) {
            throw new IllegalArgumentException("Document fields cannot begin and end with \"__\"");
        }
    }
}
