package app.di.factory;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps entries by key; ServiceFactoryLambda kind 0 hands it one entry to register. */
public final class Container {
    public final Map<String, Object> entries = new LinkedHashMap<>();

    public void handleEntry(ContainerEntry entry) {
        entries.put(entry.key, entry.value);
    }
}
