/*
 * Adapts a SequenceGenerator to Iterable for use in for-each loops; each iterator() call builds a
 * new GeneratorIterator over the same generator object.
 */
package sequences;

import java.util.Iterator;

import generators.SequenceGenerator;
import iterators.GeneratorIterator;
import markers.MappedMarker;

public final class SequenceHolder implements Iterable, MappedMarker {
    public final SequenceGenerator sequence;

    public SequenceHolder(SequenceGenerator sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator iterator() {
        return new GeneratorIterator(sequence);
    }
}
