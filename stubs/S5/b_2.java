// Stand-in for Firebase components' Provider (com.google.firebase.inject.Provider, R8-renamed) (firebase-components; not served by any registry): only the members this app calls.
package S5;

/** Hands out an instance, or null when none is available. */
public interface b_2 {
    Object get();
}
