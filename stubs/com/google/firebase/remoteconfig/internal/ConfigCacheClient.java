// Stand-in for Firebase Remote Config's ConfigCacheClient (not served by any registry): only the members this app calls.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Holds one cached set of config values (fetched, active or defaults) and writes it to storage. */
public class ConfigCacheClient {
    public final Executor executor;
    private ConfigContainer inMemory;
    private ConfigContainer stored;

    public ConfigCacheClient() {
        this(Executors.newSingleThreadExecutor());
    }

    public ConfigCacheClient(Executor executor) {
        this.executor = executor;
    }

    /** Writes the container to storage (run on executor); gives it back. */
    public synchronized Object write(ConfigContainer container) {
        stored = container;
        return container;
    }

    public synchronized void setInMemory(ConfigContainer container) {
        inMemory = container;
    }

    public synchronized ConfigContainer get() {
        return inMemory != null ? inMemory : stored;
    }
}
