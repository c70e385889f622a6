/*
 * Holds event fields set one by one and turns them into an EventInternal once the required ones
 * are present.
 */
package app.layout;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;

import java.util.Map;

/** Collects the parts of one transport event (CueSubtitle.enqueue) and builds it. */
public final class EventBuilder {
    public String transportName;
    public Integer code;
    public EncodedPayload payload;
    public Long eventMillis;
    public Long uptimeMillis;
    public Map<String, String> metadata;
    public Integer productCode;

    /** Throws IllegalStateException naming the first required part that is missing. */
    public EventInternal build() {
        // Checks the fields in a fixed order and reports only the first gap. For example, with
        // transportName set but payload and metadata null, the message names encodedPayload. code
        // and productCode may stay null.
        String missing = transportName == null ? "transportName" : payload == null ? "encodedPayload"
                : eventMillis == null ? "eventMillis" : uptimeMillis == null ? "uptimeMillis"
                : metadata == null ? "autoMetadata" : null;
        if (missing != null) {
            throw new IllegalStateException("Missing required properties: " + missing);
        }
        // The last three constructor arguments are always null here.
        return new EventInternal(transportName, code, payload, eventMillis, uptimeMillis, metadata, productCode,
                null, null, null);
    }
}
