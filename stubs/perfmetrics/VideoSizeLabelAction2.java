// Stand-in for Firebase Performance's TraceMetric (not served by any registry): only the members this app calls.
package perfmetrics;

import java.util.Map;

public final class VideoSizeLabelAction2 {
    public final String name;
    public final long durationUs;
    public final Map<String, Long> counters;

    public VideoSizeLabelAction2(String name, long durationUs, Map<String, Long> counters) {
        this.name = name;
        this.durationUs = durationUs;
        this.counters = counters;
    }
}
