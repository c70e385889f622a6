// Stand-in for Google Datatransport's PriorityMapping (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime.util;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {
    private PriorityMapping() {
    }

    /** The number a priority is stored as. */
    public static int toCode(Priority priority) {
        return priority.ordinal();
    }

    public static Priority valueOf(int code) {
        return Priority.values()[code];
    }
}
