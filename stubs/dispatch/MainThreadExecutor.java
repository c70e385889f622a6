// Stand-in for a non-public internal of WorkManager (the task executor's main-thread Executor, merged by kind) that merged library code here refers to: only the members it calls.
package dispatch;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Posts each task to the main thread; owner is the task executor that made it. */
public class MainThreadExecutor implements Executor {
    public final int kind;
    public final Object owner;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
