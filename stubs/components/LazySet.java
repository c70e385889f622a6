// Stand-in for Firebase components' LazySet (not served by any registry): only the members this app calls.
package components;

import inject.ValueSupplier;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySet {
    public final Set<ValueSupplier> pendingSuppliers = ConcurrentHashMap.newKeySet();
    public volatile Set<Object> values;
}
