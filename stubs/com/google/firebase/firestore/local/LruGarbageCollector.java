// Stand-in for Cloud Firestore's LRU garbage collector (com.google.firebase.firestore.local.LruGarbageCollector) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.local;

/** Removes least recently used cached data, one round every Params.delayMs. */
public class LruGarbageCollector {
    public final SQLitePersistence persistence;

    public LruGarbageCollector(SQLitePersistence persistence) {
        this.persistence = persistence;
    }

    /** One collection round; returns how many documents it removed. */
    public int collect(Params params) {
        // This stand-in keeps no cached documents beyond the process, so nothing is removed.
        return 0;
    }

    /** Collection settings. */
    public static class Params {
        public static long delayMs = 300000L;
    }

    /** The repeating collection job: the collector, its settings and the pending timer. */
    public static class GCScheduler implements Scheduler {
        public final LruGarbageCollector collector;
        public final Params policy;
        public final Object queue;
        public boolean hasRun;
        public Object scheduled;

        public GCScheduler(LruGarbageCollector collector, Params policy, Object queue) {
            this.collector = collector;
            this.policy = policy;
            this.queue = queue;
        }

        @Override
        public void stop() {
            if (scheduled instanceof com.google.firebase.firestore.util.AsyncQueue.DelayedTask) {
                ((com.google.firebase.firestore.util.AsyncQueue.DelayedTask) scheduled).cancel();
            }
            scheduled = null;
        }
    }
}
