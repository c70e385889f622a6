// Stand-in for a non-public internal of Media3 (androidx.media3:media3-exoplayer, ExoPlayerImpl.MediaSourceHolderSnapshot) that merged library code here refers to: only the members it calls.
package player;

import androidx.media3.common.Timeline;

/** One playlist item as the player last saw it: its uid and its current timeline. */
public final class TimelineItem {
    public final Object uid;
    public Timeline timeline;

    public TimelineItem(Object uid, Timeline timeline) {
        this.uid = uid;
        this.timeline = timeline;
    }
}
