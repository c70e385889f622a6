// Stand-in for Google Datatransport's Transformer (not served by any registry): only the members this app calls.
package com.google.android.datatransport;

/** Turns an event's payload into the bytes that are sent. */
public interface Transformer<T, U> {
    U apply(T input);
}
