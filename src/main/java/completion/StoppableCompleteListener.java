package completion;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * An activity-scoped completion listener entry: it runs its listener on its executor once, when
 * the task completes, unless the activity stopped first (TaskOnStopCallback clears it). The task's
 * own call (onComplete) and the splash's explicit flush (flushIfComplete) deliver at most once
 * together.
 */
public final class StoppableCompleteListener<T> implements OnCompleteListener<T> {
    private final Executor executor;
    private OnCompleteListener<T> listener;

    public StoppableCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Drops the listener: nothing is delivered after this. */
    public void clear() {
        synchronized (this) {
            listener = null;
        }
    }

    /** Delivers now if the task is already complete (and nothing was delivered or cleared). */
    public void flushIfComplete(Task<T> task) {
        if (task.isComplete()) {
            onComplete(task);
        }
    }

    @Override
    public void onComplete(final Task<T> task) {
        final OnCompleteListener<T> target;
        synchronized (this) {
            target = listener;
            listener = null;
        }
        if (target == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                target.onComplete(task);
            }
        });
    }
}
