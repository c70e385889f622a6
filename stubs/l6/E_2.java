// Stand-in for Firebase Performance's TraceMetric proto message (R8-renamed) (firebase-perf; not served by any registry): only the members this app calls.
package l6;

/** A TraceMetric; only passed through to a PerfMetric here. */
public final class E_2 {
}
