// Stand-in for Cloud Firestore's ParseAccumulator and AbstractStream's stream observer (com.google.firebase.firestore.core.UserData.ParseAccumulator,
// R8-renamed; the two ints are R8 merge tags / the data source) (firebase-firestore; not served by any registry): only the members this app calls.
package A0;

import java.util.ArrayList;
import java.util.HashSet;

/** Collects, while values are parsed, the field paths written (H) and the field transforms (I). */
public final class t_2 {
    public final int kind;
    public final int source;
    public final HashSet H = new HashSet();
    /** The field transforms (an ArrayList); for a stream callback, the stream it reports to. */
    public final Object I;

    public t_2(int kind, int source) {
        this.kind = kind;
        this.source = source;
        this.I = new ArrayList();
    }

    /** A stream callback (R8 merged AbstractStream.StreamObserver into this class): I is its stream. */
    public t_2(Object stream) {
        this.kind = -1;
        this.source = -1;
        this.I = stream;
    }
}
