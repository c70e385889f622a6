// Stand-in for a non-public internal of Media3 (androidx.media3:media3-exoplayer, DefaultAudioSink's listener lambdas, merged by kind) that merged library code here refers to: only the members it calls.
package callbacks;

import androidx.media3.exoplayer.audio.AudioSink;

/** Tells the audio sink's listener about a released audio track (kind 2). */
public final class OnAudioFrameCallbackRec implements Runnable {
    private final AudioSink.Listener listener;
    private final int kind;
    private final AudioSink.AudioTrackConfig config;

    public OnAudioFrameCallbackRec(AudioSink.Listener listener, int kind, AudioSink.AudioTrackConfig config) {
        this.listener = listener;
        this.kind = kind;
        this.config = config;
    }

    @Override
    public void run() {
        if (kind == 2) {
            listener.onAudioTrackReleased(config);
        }
    }
}
