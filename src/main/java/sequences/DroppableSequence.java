/*
 * A Sequence that also answers drop(n) with a new Sequence.
 */
package sequences;

public interface DroppableSequence extends Sequence {
    Sequence drop(int n);
}
