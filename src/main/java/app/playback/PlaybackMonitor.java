package app.playback;

/** Watches the current playback session; elapsedMs is the time counted since the last timeout. */
public class PlaybackMonitor {
    /** The session being watched. */
    public static final class SessionRef {
        public Object value;
    }

    public long elapsedMs;
    public final SessionRef sessionRef = new SessionRef();
}
