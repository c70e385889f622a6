// Stand-in for a non-public internal of Media3 (androidx.media3:media3-exoplayer, PlaybackInfo) that merged library code here refers to: only the members it calls.
package player;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

/** Where playback is: the timeline, the playing period and the position it started from. */
public final class TimelineHolder {
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    /** The position in the period, in microseconds, that playback (re)started from. */
    public final long startPositionUs;
    /** The start position of the discontinuity this state was made for, in microseconds. */
    public final long lastWindowSequence;

    public TimelineHolder(Timeline timeline, MediaSource.MediaPeriodId periodId, long startPositionUs,
                          long lastWindowSequence) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.lastWindowSequence = lastWindowSequence;
    }
}
