// Stand-in for Google Datatransport's EventInternal (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime;

import java.util.Collections;
import java.util.Map;

/** One event as stored and sent; the arguments come in the order of the library's builder. */
public final class EventInternal {
    private final String transportName;
    private final Integer code;
    private final EncodedPayload payload;
    private final long eventMillis;
    private final long uptimeMillis;
    private final Map<String, String> metadata;
    private final Integer productId;
    private final String pseudonymousId;
    private final byte[] experimentIdsClear;
    private final byte[] experimentIdsEncrypted;

    public EventInternal(String transportName, Integer code, EncodedPayload payload, Long eventMillis,
                         Long uptimeMillis, Map<String, String> metadata, Integer productId,
                         String pseudonymousId, byte[] experimentIdsClear, byte[] experimentIdsEncrypted) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClear = experimentIdsClear;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
    }

    public String getTransportName() {
        return transportName;
    }

    public Integer getCode() {
        return code;
    }

    public EncodedPayload getPayload() {
        return payload;
    }

    public long getEventMillis() {
        return eventMillis;
    }

    public long getUptimeMillis() {
        return uptimeMillis;
    }

    /**
     * Null metadata gives an empty map in this stub; the library requires metadata and hands it
     * back unmodifiable, while this returns the given map itself.
     */
    public Map<String, String> getMetadata() {
        return metadata == null ? Collections.emptyMap() : metadata;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getPseudonymousId() {
        return pseudonymousId;
    }

    public byte[] getExperimentIdsClear() {
        return experimentIdsClear;
    }

    public byte[] getExperimentIdsEncrypted() {
        return experimentIdsEncrypted;
    }
}
