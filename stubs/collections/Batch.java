// Stand-in for Firebase's database.collection.ImmutableSortedMap (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package collections;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import model.Document;
import model.Key;

/** Documents sorted by key. */
public final class Batch implements Iterable<Map.Entry<Key, Document>> {
    private final TreeMap<Key, Document> documents;

    public Batch(Map<Key, Document> documents) {
        this.documents = new TreeMap<>(documents);
    }

    public int size() {
        return documents.size();
    }

    @Override
    public Iterator<Map.Entry<Key, Document>> iterator() {
        return Collections.unmodifiableMap(documents).entrySet().iterator();
    }
}
