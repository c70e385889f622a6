/*
 * Single hook that starts enqueueing work for a context, with a quick option.
 */
package app.notify;

import android.content.Context;

public interface WorkEnqueuer {
    void beginEnqueueingWork(Context context, boolean quick);
}
