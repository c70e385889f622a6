// Stand-in for a non-public internal of media3 (the media source event listener as the merged dispatcher calls it) that merged library code here refers to: only the members it calls.
package source;

public interface SourceEventListener {
    /** A load started in the given window. */
    void onLoadEvent(int windowIndex, LoadData loadData, DataSourceFactory loadEventInfo);
}
