// Stand-in for Firebase's inject.Provider handed to a Deferred handler (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package deferred;

/** Gives the dependency once it is available, or null. */
public interface Reference {
    Object get();
}
