// Stand-in for Google Datatransport's Priority (not served by any registry): only the members this app calls.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
