// Stand-in for a Datatransport (not served by any registry) SQLiteEventStore cursor lambda: only the members this app calls.
package readers;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import eventstore.EventStore;
import tools.Accumulator;

/** Reads (log_source, reason, events_dropped_count) rows into per-source lists and builds the ClientMetrics. */
public final class MetricsReader implements EventStore.Function<Cursor, Object> {
    public final EventStore store;
    public final Map<String, List<Object>> bySource;
    public final Accumulator accumulator;
    public final int kind;

    public MetricsReader(EventStore store, Map<String, List<Object>> bySource, Accumulator accumulator, int kind) {
        this.store = store;
        this.bySource = bySource;
        this.accumulator = accumulator;
        this.kind = kind;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            LogEventDropped.Reason reason = LogEventDropped.Reason.forNumber(cursor.getInt(1));
            long count = cursor.getLong(2);
            List<Object> list = bySource.get(logSource);
            if (list == null) {
                list = new ArrayList<>();
                bySource.put(logSource, list);
            }
            // Rows become {reason, count} arrays, not the LogEventDropped objects that
            // Datatransport's store builds, and this stub skips the time window and storage
            // metrics that the store also sets.
            list.add(new Object[] {reason, count});
        }
        for (Map.Entry<String, List<Object>> entry : bySource.entrySet()) {
            accumulator.items.add(entry);
        }
        return accumulator.build();
    }
}
