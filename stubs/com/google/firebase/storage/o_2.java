// Stand-in for a firebase-storage internal (R8-renamed; most likely TaskListenerImpl.OnRaise, which hands a task
// snapshot to a listener) (not served by any registry): only the members this app calls.
package com.google.firebase.storage;

/** Delivers snapshot to listener. */
public interface o_2 {
    void a(Object listener, b_2 snapshot);
}
