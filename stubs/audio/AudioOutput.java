// Stand-in for a non-public internal of Media3 (androidx.media3:media3-exoplayer, DefaultAudioSink's private release executor state) that merged library code here refers to: only the members it calls.
package audio;

import java.util.concurrent.ExecutorService;

/** The executor that releases audio tracks off the playback thread, and how many releases are pending. */
public final class AudioOutput {
    public static final Object releaseLock = new Object();
    /** Guarded by releaseLock; null while no release is pending. */
    public static ExecutorService releaseExecutor;
    /** Guarded by releaseLock. */
    public static int pendingReleaseCount;

    private AudioOutput() {
    }
}
