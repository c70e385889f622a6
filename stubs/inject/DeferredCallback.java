// Stand-in for Firebase's Deferred.DeferredHandler (not served by any registry): only the members this app calls.
package inject;

public interface DeferredCallback {
    void onAvailable(ValueSupplier supplier);
}
