// Stand-in for Google Datatransport's BackendRegistry (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime.backends;

import java.util.HashMap;
import java.util.Map;

/** The transport backends by name. */
public final class BackendRegistry {
    private final Map<String, TransportBackend> backends = new HashMap<>();

    public synchronized void register(String name, TransportBackend backend) {
        backends.put(name, backend);
    }

    /** The backend registered under the name, or null. */
    public synchronized TransportBackend find(String name) {
        return backends.get(name);
    }
}
