// Stand-in for Firebase Performance's PerfMetric proto message (R8-renamed) (firebase-perf; not served by any registry): only the members this app calls.
package l6;

/** A metric sent to the backend: one of a gauge (A), trace (B) or network request (C) metric. */
public final class v_2 {
    public o_2 gaugeMetric;
    public E_2 traceMetric;
    public t_2 networkRequestMetric;

    /** Builds a PerfMetric; y is the message being built, j() copies it before a change (copyOnWrite). */
    public static final class Builder {
        public Object y = new v_2();

        public void j() {
            v_2 old = (v_2) y;
            v_2 copy = new v_2();
            copy.gaugeMetric = old.gaugeMetric;
            copy.traceMetric = old.traceMetric;
            copy.networkRequestMetric = old.networkRequestMetric;
            y = copy;
        }
    }

    /** A new builder (newBuilder). */
    public static Builder F() {
        return new Builder();
    }

    public static void A(v_2 metric, o_2 gauge) {
        metric.gaugeMetric = gauge;
    }

    public static void B(v_2 metric, E_2 trace) {
        metric.traceMetric = trace;
    }

    public static void C(v_2 metric, t_2 request) {
        metric.networkRequestMetric = request;
    }
}
