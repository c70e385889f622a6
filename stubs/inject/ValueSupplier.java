// Stand-in for Firebase's inject Provider (not served by any registry): only the members this app calls.
package inject;

public interface ValueSupplier {
    Object get();
}
