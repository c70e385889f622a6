// Stand-in for a non-public internal of Media3 (androidx.media3.exoplayer.audio.MediaCodecAudioRenderer.AudioSinkListener, private) that merged library code here refers to: only the members it calls.
package e2;

/** The audio sink listener of a renderer; x is the renderer. */
public final class h_2 {
    public final Object x;

    public h_2(Object renderer) {
        this.x = renderer;
    }
}
