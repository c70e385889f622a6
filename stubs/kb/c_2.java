// Stand-in for a non-public internal of OkHttp (okhttp3.internal.concurrent.TaskQueue) that merged library code here refers to: only the members it calls.
package kb;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

/** Runs named tasks on a queue's executor. */
public final class c_2 {
    private c_2() {
    }

    /** Runs block on queue (an Executor; anything else runs it at once). */
    public static void c(Object queue, String name, Function0<?> block) {
        if (queue instanceof Executor) {
            ((Executor) queue).execute(block::invoke);
        } else {
            block.invoke();
        }
    }
}
