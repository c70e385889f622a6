// Stand-in for a firebase-storage internal (R8-renamed; most likely StorageTask.ProvideError, the snapshot type a
// task hands to its listeners) (not served by any registry): only the members this app calls.
package com.google.firebase.storage;

/** A task snapshot as handed to listeners. */
public interface b_2 {
}
