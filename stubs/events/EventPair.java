// Stand-in for Firebase components' EventBus entry (not served by any registry): only the members this app calls.
package events;

public final class EventPair {
    public final Object first;
    public final Object second;

    public EventPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
