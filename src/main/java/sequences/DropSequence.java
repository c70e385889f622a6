/*
 * Wraps a parent sequence with a non-negative count for DropIterator to consume; repeated drop
 * calls add their counts into one wrapper over the same parent while the sum still fits in an int.
 */
package sequences;

import java.util.Iterator;

import runtime.DropIterator;

public final class DropSequence implements Sequence, DroppableSequence {

    public final Sequence parent;
    public final int count;

    /**
     * A negative count throws before the constructor returns, so no instance with a count below
     * zero escapes.
     */
    public DropSequence(Sequence sequence, int i) {
        this.parent = sequence;
        this.count = i;
        if (i < 0) {
            String message = "count must be non-negative, but was " + i + ".";
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override public final Sequence drop(int n) {
        // Example: count 3 and drop(4) give a count of 7 over the same parent, while
        // Integer.MAX_VALUE plus 1 goes negative and nests instead.
        int newCount = count + n;
        // When the combined count overflows, wrap this sequence instead of merging the counts
        return newCount < 0 ? new DropSequence(this, n) : new DropSequence(parent, newCount);
    }

    @Override public final Iterator iterator() {
        return new DropIterator(this);
    }
}
