// Stand-in for Firebase components' EventBus subscriber (not served by any registry): only the members this app calls.
package events;

public interface EventDispatcher {
    void dispatch(Object handler, Object event);
}
