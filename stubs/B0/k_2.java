// Stand-in for a non-public internal of Media3 (AudioRendererEventListener.EventDispatcher's posted lambdas) that merged library code here refers to: only the members it calls.
package B0;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

import norrerio.n_2;

/**
 * Tells the dispatcher's listener about an audio track: kind 2 initialized, any other kind released.
 * Which kind R8 gave which event is not known from the callers; 2 is taken as initialized.
 */
public final class k_2 implements Runnable {
    private final n_2 dispatcher;
    private final AudioSink.AudioTrackConfig config;
    private final int kind;

    public k_2(n_2 dispatcher, AudioSink.AudioTrackConfig config, int kind) {
        this.dispatcher = dispatcher;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        AudioRendererEventListener listener = (AudioRendererEventListener) dispatcher.H;
        if (kind == 2) {
            listener.onAudioTrackInitialized(config);
        } else {
            listener.onAudioTrackReleased(config);
        }
    }
}
