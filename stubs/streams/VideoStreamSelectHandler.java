// Stand-in for iZooto's advertising ID listener (not served by any registry): only the members this app calls.
package streams;

public final class VideoStreamSelectHandler {
    public final Object preferences;

    public VideoStreamSelectHandler(Object preferences) {
        this.preferences = preferences;
    }
}
