// Stand-in for Firebase Storage's StorageTask (R8-renamed) (not served by any registry): only the members this app calls.
package com.google.firebase.storage;

public class c_2 {
    /** The task's sync object (syncObject). */
    public final Object a = new Object();
}
