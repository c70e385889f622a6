package app.throttle;

/**
 * Time of the last accepted video list from the browser page's script (VideoJsBridge), in
 * milliseconds since the epoch; lists arriving within a second of it are dropped. Shared by every
 * browser screen of the process.
 */
public final class FetchThrottle {
    public static long lastFetchTime;

    private FetchThrottle() {
    }
}
