// Stand-in for Firebase's ImmutableSortedSet.WrappedEntryIterator (firebase-database-collection, R8-renamed; not served by any registry): only the members this app calls.
package d4;

import java.util.Iterator;

/** Walks a set through its inner iterator y. */
public final class r_2 implements Iterator {
    public final Object y;

    public r_2(Iterator inner) {
        this.y = inner;
    }

    @Override
    public boolean hasNext() {
        return ((Iterator) y).hasNext();
    }

    @Override
    public Object next() {
        return ((Iterator) y).next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
