/*
 * Serves as the entry set for four map kinds, chosen by kind: DataAttributeMap (0), d0_2 (1), v0_2
 * (2) and CompactMap (any other value). iterator picks each kind's entry iterator. Kinds 1 and 2
 * implement contains, add, remove and clear directly on the map by key. The other kinds fall back
 * to AbstractSet, which works through that iterator. size reads the map's count, except for kind
 * 0, which counts by walking the attributes.
 */
package app.markup;

import androidx.datastore.preferences.protobuf.d0_2;
import androidx.datastore.preferences.protobuf.h0_2;

import com.google.protobuf.v0_2;

import app.collection.CompactMap;
import app.collection.CompactMapEntryIterator;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.jsoup.nodes.Attribute;

public class MapEntrySetView extends AbstractSet {
    
    public final int kind;
    public final Map backingMap;

    public MapEntrySetView(Map backingMap, int kind) {
        this.kind = kind;
        this.backingMap = backingMap;
    }

    public Iterator iterator() {
        return switch (this.kind) {
            case 0 -> new WrappedIterator((DataAttributeMap) this.backingMap);
            case 1 -> new h0_2((d0_2) this.backingMap, 0);
            case 2 -> new h0_2((v0_2) this.backingMap, 1);
            default -> new CompactMapEntryIterator((CompactMap) this.backingMap);
        };
    }

    @Override
    public boolean contains(Object o) {
        switch (kind) {
            case 1:{
                final Map.Entry entry = (Map.Entry) o;
                final Object key = entry.getKey();
                final Object value = ((d0_2) this.backingMap).get(key);
                final Object entryValue = entry.getValue();
                // Null-aware match: a stored 1 matches entry a=1, and a stored null matches only
                // an entry whose value is null.
                return value == entryValue || (value != null && value.equals(entryValue));
            }
            case 2:{
                final Map.Entry entry = (Map.Entry) o;
                final Object key = entry.getKey();
                final Object value = ((v0_2) this.backingMap).get(key);
                final Object entryValue = entry.getValue();
                return value == entryValue || (value != null && value.equals(entryValue));
            }
            default:{
                // AbstractCollection.contains scans the iterator and compares entries with equals.
                return super.contains(o);
            }
        }
    }

    @Override
    public boolean add(Object o) {
        switch (kind) {
            default:{
                // AbstractCollection.add throws UnsupportedOperationException, so entries cannot
                // be added to views of kind 0 or 3 and above.
                return super.add(o);
            }
            case 1:{
                final Map.Entry entry = (Map.Entry) o;
                // Only a pair not already present is passed to f, so adding an existing a=1
                // returns false. Keys must be Comparable, or the cast throws ClassCastException.
                if (!this.contains(entry)) {
                    final Comparable key = (Comparable) entry.getKey();
                    final Object value = entry.getValue();
                    ((d0_2) this.backingMap).f(key, value);
                    return true;
                }
                return false;
            }
            case 2:{
                final Map.Entry entry = (Map.Entry) o;
                if (!this.contains(entry)) {
                    final Comparable key = (Comparable) entry.getKey();
                    final Object value = entry.getValue();
                    ((v0_2) this.backingMap).f(key, value);
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public boolean remove(Object o) {
        switch (kind) {
            case 1:{
                final Map.Entry entry = (Map.Entry) o;
                // Removal needs the full pair: with a=1 stored, remove(a=2) returns false and
                // leaves a in place.
                if (this.contains(entry)) {
                    ((d0_2) this.backingMap).remove(entry.getKey());
                    return true;
                }
                return false;
            }
            case 2:{
                final Map.Entry entry = (Map.Entry) o;
                if (this.contains(entry)) {
                    ((v0_2) this.backingMap).remove(entry.getKey());
                    return true;
                }
                return false;
            }
            default:{
                return super.remove(o);
            }
        }
    }

    @Override
    public void clear() {
        switch (kind) {
            default:{
                // AbstractCollection.clear removes each entry through the iterator's remove.
                super.clear();
                return;
            }
            case 1:{
                ((d0_2) this.backingMap).clear();
                return;
            }
            case 2:{
                ((v0_2) this.backingMap).clear();
                return;
            }
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            default: {
                // Reached only by kinds 3 and above, since kind 0 has its own case.
                return ((CompactMap) this.backingMap).entryCount;
            }
            case 1: {
                return ((d0_2) this.backingMap).size();
            }
            case 2: {
                return ((v0_2) this.backingMap).size();
            }
            case 0: {
                // Counts only "data-" attributes
                int count = 0;
                for (final Attribute attribute :
                        ((DataAttributeMap) this.backingMap).attributes) {
                    final String key2 = attribute.getKey();
                    // The length test excludes a bare data- key. WrappedIterator applies the same
                    // test, which keeps this count equal to the number of entries iterated; for
                    // example, data-id, class and data- count as 1.
                    final boolean b = key2.startsWith("data-") && key2.length() > 5;
                    if (!b) {
                        continue;
                    }
                    ++count;
                }
                return count;
            }
        }
    }
}
