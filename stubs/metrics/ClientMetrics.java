// Stand-in for Datatransport's ClientMetrics (not served by any registry): only the members this app calls.
package metrics;

import java.util.Collections;
import java.util.List;

/** The dropped-event counts sent with the next upload: per log source, with the time window and app namespace. */
public final class ClientMetrics {
    /** The value of an unset count. */
    public static final int DEFAULT_VALUE = 0;

    public final Object window;
    public final List<Object> logSourceMetrics;
    public final Object globalMetrics;
    public final String appNamespace;

    public ClientMetrics(Object window, List<Object> logSourceMetrics, Object globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = Collections.unmodifiableList(logSourceMetrics);
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
