// Stand-in for Firebase's component provider (com.google.firebase.inject.Provider) (not served by any registry): only the members this app calls.
package com.google.firebase.inject;

/** Supplies an instance of a component when asked. */
public interface Provider<T> {
    T get();
}
