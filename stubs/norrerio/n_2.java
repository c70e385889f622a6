// Stand-in for the non-public state of Media3's renderer EventDispatcher (AudioRendererEventListener/VideoRendererEventListener.EventDispatcher: private handler and listener) that merged library code here refers to: only the members it calls.
package norrerio;

import android.os.Handler;

/** Posts renderer events to a listener on the listener's handler; both are null when nobody listens. */
public final class n_2 {
    /** The handler events are posted on. */
    public final Object y;
    /** The listener the events go to. */
    public final Object H;

    public n_2(Handler handler, Object listener) {
        this.y = listener != null ? handler : null;
        this.H = listener;
    }
}
