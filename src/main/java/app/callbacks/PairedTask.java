package app.callbacks;

import com.google.firebase.firestore.local.LruGarbageCollector;

/**
 * Runnable over two objects, chosen by kind. Kind 7 is one garbage collection round of the
 * collector (first) with its settings (second).
 */
public final class PairedTask implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public PairedTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        LruGarbageCollector collector = (LruGarbageCollector) first;
        collector.collect((LruGarbageCollector.Params) second);
    }
}
