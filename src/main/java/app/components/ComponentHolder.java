package app.components;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

/**
 * One holder type for several Firestore-side jobs of DispatchingRunnable. As a scheduled job
 * (kinds 12 and 20) source is what runs the work, handle is the queue or the ScheduledFuture, and
 * pending is the next timer or the Runnable to run. As a local documents view (kind 14) it keeps
 * the caches of one user and applies looked-up documents on top of them.
 */
public final class ComponentHolder {
    public Object source;
    public Object handle;
    public Object pending;

    public Object documents;
    public Object batches;
    public Object overlays;
    public Object indexManager;
    public final Map<Object, Object> applied = new HashMap<>();

    public ComponentHolder(Object source, Object handle, Object pending) {
        this.source = source;
        this.handle = handle;
        this.pending = pending;
    }

    public ComponentHolder(Object documents, Object batches, Object overlays, Object indexManager) {
        this.documents = documents;
        this.batches = batches;
        this.overlays = overlays;
        this.indexManager = indexManager;
    }

    /** The delayed task has fired: its future is no longer pending. */
    public void markDone() {
        if (handle instanceof ScheduledFuture) {
            ((ScheduledFuture<?>) handle).cancel(false);
        }
        handle = null;
    }

    /** Applies the documents looked up by key (key -> document) to this view. */
    public void applyDocuments(Map<?, ?> found) {
        for (Map.Entry<?, ?> entry : found.entrySet()) {
            if (entry.getValue() != null) {
                applied.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
