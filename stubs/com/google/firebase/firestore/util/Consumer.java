// Stand-in for Cloud Firestore's internal Consumer (com.google.firebase.firestore.util.Consumer) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.util;

/** Receives one value, e.g. one row of a query. */
public interface Consumer<T> {
    void accept(T value);
}
