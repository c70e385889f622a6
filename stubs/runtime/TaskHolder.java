// Stand-in for Google Datatransport's TransportImpl (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package runtime;

import com.google.android.datatransport.runtime.TransportContext;

/** A transport as the forced-send lambda sees it: its sender, which knows the transport context. */
public final class TaskHolder {
    /** Knows where the transport's events go. */
    public static final class Sender {
        public final TransportContext task;

        public Sender(TransportContext task) {
            this.task = task;
        }
    }

    public final Sender sender;

    public TaskHolder(TransportContext context) {
        this.sender = new Sender(context);
    }
}
