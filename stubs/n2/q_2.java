// Stand-in for a non-public internal of Retrofit (DefaultCallAdapterFactory.ExecutorCallbackCall's delivering callback, R8-renamed) that merged library code here refers to: only the members it calls.
package n2;

/** The callback of one call: H is the call (an ExecutorCallbackCall) results are reported for. */
public final class q_2 {
    public final Object H;

    public q_2(Object call) {
        this.H = call;
    }
}
