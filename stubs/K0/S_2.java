// Stand-in for a non-public internal of Media3 (androidx.media3.exoplayer.source.ProgressiveMediaPeriod, package-private) that merged library code here refers to: only the members it calls.
package K0;

import androidx.media3.common.C;
import androidx.media3.extractor.SeekMap;

/** A media period read from a progressive stream; it learns the stream's seek map from its extractor. */
public final class S_2 {
    /** The seek map, or null before the extractor reported one. */
    public SeekMap seekMap;
    /** The duration in microseconds, or C.TIME_UNSET while unknown. */
    public long durationUs = C.TIME_UNSET;

    /** Takes the seek map the extractor found (setSeekMap). */
    public void B(SeekMap seekMap) {
        this.seekMap = seekMap;
        if (durationUs == C.TIME_UNSET && seekMap.getDurationUs() != C.TIME_UNSET) {
            durationUs = seekMap.getDurationUs();
        }
    }
}
