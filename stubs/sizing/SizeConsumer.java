// Stand-in for a non-public internal of a served library's size callback lambda that merged library code here refers to: only the members it calls.
package sizing;

public interface SizeConsumer {
    void accept(int size);
}
