// Stand-in for a non-public internal of OkHttp (RealCall.CallReference) that merged library code here refers to: only the members it calls.
package connection;

import java.lang.ref.WeakReference;

/** A weak reference to a call, with the stack trace of where it was made (for leak reports). */
public class CallReference extends WeakReference<ConnectionCall> {
    public final Object callStackTrace;

    public CallReference(ConnectionCall referent, Object callStackTrace) {
        super(referent);
        this.callStackTrace = callStackTrace;
    }
}
