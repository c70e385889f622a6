// Stand-in for a non-public internal of Glide (StateVerifier) that merged library code here refers to: only the members it calls.
package factorypools;

/** Remembers whether a pooled object is released, so use after release can be caught. */
public class StateVerifier {
    public volatile boolean isReleased;

    public void throwIfRecycled() {
        if (isReleased) {
            throw new IllegalStateException("Already released");
        }
    }
}
