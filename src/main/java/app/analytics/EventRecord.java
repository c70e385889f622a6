/*
 * Mutable holder for one event's fields.
 */
package app.analytics;

import java.util.HashMap;

public final class EventRecord {
    public String name;
    public HashMap params;
    public com.google.android.gms.internal.measurement.l1_2 metadata;
    public EventOrigin origin;
    public long sequence;
    public long timestamp;
}
