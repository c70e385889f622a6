package app.playback;

/** A playback session; timedOut is set once it has run five minutes without a restart. */
public class PlaybackSession {
    public boolean timedOut;
}
