// Stand-in for Cloud Firestore's model FieldPath (com.google.firebase.firestore.model.FieldPath, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package L5;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The path of a field inside a document. */
public final class j extends e_2 {
    /** The empty path. */
    public static final j H = new j(Collections.<String>emptyList());

    public j(List<String> segments) {
        super(segments);
    }

    /** The path of a dotted field name, e.g. "a.b". */
    public static j of(String dotted) {
        return new j(Arrays.asList(dotted.split("\\.", -1)));
    }

    @Override
    protected e_2 c(List<String> segments) {
        return new j(segments);
    }
}
