package app.callbacks;

import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.util.Supplier;

import app.scheduling.TaskDispatcher;

/**
 * Task whose job is chosen by kind. Kind 7 runs the pending work of a TaskDispatcher on its serial
 * executor; kind 15 is one index backfill round and returns how many documents it wrote.
 */
public final class IndexedTask implements Runnable, Supplier<Object> {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        get();
    }

    @Override
    public Object get() {
        switch (kind) {
            case 7:
                ((TaskDispatcher) target).runPending();
                return null;
            default:
                return ((IndexBackfiller) target).backfill();
        }
    }
}
