// Stand-in for Firebase's ImmutableSortedSet (com.google.firebase.database.collection.ImmutableSortedSet, R8-renamed) (firebase-database-collection; not served by any registry): only the members this app calls.
package y5;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** A set that is never changed in place: a() and i() return a new set with the element added or removed. */
public final class c_2 implements Iterable {
    private final Set elements;

    public c_2() {
        this(Collections.emptySet());
    }

    private c_2(Set elements) {
        this.elements = elements;
    }

    /** The set with element added (insert). */
    public c_2 a(Object element) {
        Set copy = new LinkedHashSet(elements);
        copy.add(element);
        return new c_2(Collections.unmodifiableSet(copy));
    }

    /** The set without element (remove). */
    public c_2 i(Object element) {
        Set copy = new LinkedHashSet(elements);
        copy.remove(element);
        return new c_2(Collections.unmodifiableSet(copy));
    }

    public boolean contains(Object element) {
        return elements.contains(element);
    }

    @Override
    public Iterator iterator() {
        return new d4.r_2(elements.iterator());
    }
}
