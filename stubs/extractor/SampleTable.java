// Stand-in for a non-public internal of Media3 (androidx.media3.extractor.mp4.TrackSampleTable) that merged library code here refers to: only the members it calls.
package extractor;

/** The samples of one MP4 track: how many there are and the track's timescale (units per second). */
public final class SampleTable {
    public final long timescale;
    public final int sampleCount;

    public SampleTable(long timescale, int sampleCount) {
        this.timescale = timescale;
        this.sampleCount = sampleCount;
    }
}
