// Stand-in for Google Datatransport's ClientMetrics (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.ArrayList;
import java.util.List;

/** The metrics one upload reports: the time window, drops per log source, storage and the app. */
public final class ClientMetrics {
    public final TimeWindow window;
    public final List<LogSourceMetrics> logSourceMetrics;
    public final GlobalMetrics globalMetrics;
    public final String appNamespace;

    public ClientMetrics(TimeWindow window, List<LogSourceMetrics> logSourceMetrics, GlobalMetrics globalMetrics,
                         String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }

    /** Collects the parts; the caller builds ClientMetrics from them. */
    public static final class Builder {
        public Object window;
        public Object sourceMetrics = new ArrayList<LogSourceMetrics>();
        public Object globalMetrics;
        public Object appNamespace = "";
    }
}
