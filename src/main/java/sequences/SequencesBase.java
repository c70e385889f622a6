package sequences;


/**
 * Declares nothing itself; the base of the SequencesKt facade chain.
 */
public abstract class SequencesBase {
}
