// Stand-in for Cloud Firestore's BasePath (com.google.firebase.firestore.model.BasePath, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package L5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A path made of segments. */
public abstract class e_2 {
    public final List<String> x;

    protected e_2(List<String> segments) {
        this.x = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    /** A new path of the same kind built from these segments. */
    protected abstract e_2 c(List<String> segments);

    /** This path followed by the segments of other. */
    public e_2 a(e_2 other) {
        ArrayList<String> segments = new ArrayList<>(x);
        segments.addAll(other.x);
        return c(segments);
    }

    /** The segment at index. */
    public String g(int index) {
        return x.get(index);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && x.equals(((e_2) o).x);
    }

    @Override
    public int hashCode() {
        return x.hashCode();
    }

    @Override
    public String toString() {
        return String.join(".", x);
    }
}
