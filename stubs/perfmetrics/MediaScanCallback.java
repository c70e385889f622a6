// Stand-in for Firebase Performance's TraceMetric.Builder (not served by any registry): only the members this app calls.
package perfmetrics;

import java.util.HashMap;
import java.util.Map;

public final class MediaScanCallback {
    public String name;
    public long durationUs;
    public final Map<String, Long> counters = new HashMap<>();

    public VideoSizeLabelAction2 build() {
        return new VideoSizeLabelAction2(name, durationUs, new HashMap<>(counters));
    }
}
