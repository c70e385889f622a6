// Stand-in for Google Datatransport's Clock (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
