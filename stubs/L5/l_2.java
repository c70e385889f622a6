// Stand-in for Cloud Firestore's ObjectValue (com.google.firebase.firestore.model.ObjectValue, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package L5;

import A6.l0_2;

import java.util.LinkedHashMap;
import java.util.Map;

/** A document's fields, by field path. */
public final class l_2 {
    public final Map<j, l0_2> fields = new LinkedHashMap<>();

    public l_2() {
    }

    /** The value at path, or null when the field is absent. */
    public l0_2 f(j path) {
        return fields.get(path);
    }

    /** Sets the value at path. */
    public void g(l0_2 value, j path) {
        fields.put(path, value);
    }
}
