// Stand-in for a non-public internal of Media3 (androidx.media3.exoplayer.audio.MediaCodecAudioRenderer: private eventDispatcher) that merged library code here refers to: only the members it calls.
package B0;

import norrerio.n_2;

/** An audio renderer; i1 posts its events to the audio listener. */
public final class G_2 {
    public final n_2 i1;

    public G_2(n_2 eventDispatcher) {
        this.i1 = eventDispatcher;
    }
}
