// Stand-in for Google Datatransport's LogSourceMetrics (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.List;

/** The drop counts of one log source. */
public final class LogSourceMetrics {
    public final String logSource;
    public final List<LogEventDropped> logEventDropped;

    public LogSourceMetrics(String logSource, List<LogEventDropped> logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
