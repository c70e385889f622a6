// Stand-in for a non-public internal of play-services-tasks (the holder of a pending timeout's owner) that merged library code here refers to: only the members it calls.
package refs;

public class HandlerRef {
    public final Object handler;

    public HandlerRef(Object handler) {
        this.handler = handler;
    }
}
