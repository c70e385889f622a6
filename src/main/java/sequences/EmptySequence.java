/*
 * A single shared empty sequence: its iterator has no elements, and drop returns this same
 * instance whatever n is, negatives included.
 */
package sequences;

import java.util.Iterator;

import java.util.Collections;

public final class EmptySequence implements Sequence, DroppableSequence {

    public static final EmptySequence instance = new EmptySequence();

    @Override public final Sequence drop(int n) {
        return instance;
    }

    @Override public final Iterator iterator() {
        return Collections.emptyIterator();
    }
}
