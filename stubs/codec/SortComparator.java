// Stand-in for a Cloud Firestore (not served by any registry) comparator lambda, merged under this name: only the members this app calls.
package codec;

import java.util.Comparator;
import java.util.Map;

/** Orders map entries by their values with the given comparator; kind names the merged lambda. */
public final class SortComparator implements Comparator<Object> {
    public final int kind;
    public final Comparator comparator;

    public SortComparator(int kind, Comparator comparator) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object left, Object right) {
        return comparator.compare(((Map.Entry) left).getValue(), ((Map.Entry) right).getValue());
    }
}
