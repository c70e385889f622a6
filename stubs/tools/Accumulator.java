// Stand-in for Datatransport's ClientMetrics.Builder (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package tools;

import java.util.List;

import metrics.ClientMetrics;

/** Collects the parts of a ClientMetrics: first is the time window, items the per-source entries, second the global metrics, label the app namespace. */
public final class Accumulator {
    public final int kind;
    public Object first;
    public List<Object> items;
    public Object second;
    public String label;

    public Accumulator(int kind) {
        this.kind = kind;
    }

    public ClientMetrics build() {
        return new ClientMetrics(first, items, second, label);
    }
}
