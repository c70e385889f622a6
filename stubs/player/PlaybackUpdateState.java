// Stand-in for a non-public internal of Media3 (androidx.media3:media3-exoplayer, the playback-info bookkeeping of ExoPlayerImpl) that merged library code here refers to: only the members it calls.
package player;

import androidx.media3.common.Timeline;

import java.util.ArrayList;
import java.util.List;

/**
 * The player side that applies updates from the playback thread: operations still waiting for an
 * acknowledgement, a pending discontinuity, the seek target kept while the timeline is empty, the
 * playlist items and the last applied playback state.
 */
public class PlaybackUpdateState {
    public int pendingCount;
    public boolean hasPendingPosition;
    /** The discontinuity reason waiting to be reported. */
    public int pendingPosition;
    public int pendingWindowIndex = -1;
    public long pendingPositionMs;
    public final List<TimelineItem> items = new ArrayList<>();
    public final Timeline.Period periodTemp = new Timeline.Period();
    public TimelineHolder lastHolder;
    /** How many updates were applied. */
    public int updateCount;

    public PlaybackUpdateState(TimelineHolder initial) {
        this.lastHolder = initial;
    }

    /** Makes newHolder the current state; the reasons and the discontinuity position come with it. */
    public void updatePlayback(TimelineHolder newHolder, int timelineChangeReason, boolean positionDiscontinuity,
                               int discontinuityReason, long discontinuityWindowStartPositionUs,
                               int ignoreSeekIndex, boolean repeatCurrentMediaItem) {
        lastHolder = newHolder;
        updateCount++;
    }
}
