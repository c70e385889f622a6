// Stand-in for Cloud Firestore's internal Supplier (com.google.firebase.firestore.util.Supplier) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.util;

/** A value computed on demand, e.g. the result of a transaction body. */
public interface Supplier<T> {
    T get();
}
