// Stand-in for a non-public internal of media3 (the load event info of a media source event) that merged library code here refers to: only the members it calls.
package source;

/** Where a load came from and how long it took. */
public class DataSourceFactory {
    public final long loadTaskId;
    public final long elapsedRealtimeMs;

    public DataSourceFactory(long loadTaskId, long elapsedRealtimeMs) {
        this.loadTaskId = loadTaskId;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
    }
}
