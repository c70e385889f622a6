// Stand-in for Cloud Firestore's CustomClassMapper (com.google.firebase.firestore.util.CustomClassMapper,
// R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package P5;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Converts app values to plain Java types (maps, lists, strings, numbers, booleans). */
public final class k_2 {
    private k_2() {
    }

    public static Object b(Object value, j path) {
        if (value instanceof Map) {
            LinkedHashMap<String, Object> out = new LinkedHashMap<>();
            for (Object o : ((Map) value).entrySet()) {
                Map.Entry e = (Map.Entry) o;
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                out.put((String) e.getKey(), b(e.getValue(), path));
            }
            return out;
        }
        if (value instanceof Collection) {
            ArrayList<Object> out = new ArrayList<>();
            for (Object o : (Collection) value) {
                out.add(b(o, path));
            }
            return out;
        }
        if (value instanceof Character) {
            throw new IllegalArgumentException("Characters are not supported, please use Strings");
        }
        return value;
    }
}
