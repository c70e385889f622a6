// Stand-in for a non-public internal of the ads SDK's bundled player (its media period queue update, R8-renamed) that merged library code here refers to: only the members it calls.
package Q4;

import java.util.ArrayList;
import java.util.List;

/** The queue of media periods after a change; l() is the queue, playing period first. */
public final class C_2 {
    private final List<Object> queue;

    public C_2(List<?> queue) {
        this.queue = new ArrayList<>(queue);
    }

    public List<Object> l() {
        return queue;
    }
}
