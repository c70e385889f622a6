/*
 * Holds a list of items together with started, done and result fields. None of them are
 * synchronized.
 */
package worker.pool;

import java.util.ArrayList;

public final class PendingState {
    public final ArrayList items;
    public boolean done;
    public Object result;
    public boolean started;

    public PendingState() {
        this.items = new ArrayList<>();
    }
}
