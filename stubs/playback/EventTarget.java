// Stand-in for a non-public internal of media3 (MediaSourceEventListener.EventDispatcher's window) that merged library code here refers to: only the members it calls.
package playback;

/** The window whose media source events are dispatched. */
public class EventTarget {
    public final int index;

    public EventTarget(int index) {
        this.index = index;
    }
}
