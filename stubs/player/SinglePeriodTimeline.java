// Stand-in for a non-public internal of Media3 (androidx.media3:media3-exoplayer, PlaylistTimeline) that merged library code here refers to: only the members it calls.
package player;

import android.util.Pair;

import androidx.media3.common.Timeline;

/** The timelines of a playlist's items, one after another; a period's uid is (item index, uid in the item). */
public final class SinglePeriodTimeline extends Timeline {
    public final Timeline[] timelines;

    public SinglePeriodTimeline(Timeline[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public int getWindowCount() {
        int count = 0;
        for (Timeline timeline : timelines) {
            count += timeline.getWindowCount();
        }
        return count;
    }

    /**
     * Unlike Media3's PlaylistTimeline, this stub leaves each window's uid as its child timeline
     * gave it rather than pairing it with the item's uid; only the period indexes are shifted.
     */
    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        int firstPeriod = 0;
        for (Timeline timeline : timelines) {
            int count = timeline.getWindowCount();
            if (windowIndex < count) {
                timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
                window.firstPeriodIndex += firstPeriod;
                window.lastPeriodIndex += firstPeriod;
                return window;
            }
            windowIndex -= count;
            firstPeriod += timeline.getPeriodCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getPeriodCount() {
        int count = 0;
        for (Timeline timeline : timelines) {
            count += timeline.getPeriodCount();
        }
        return count;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int firstWindow = 0;
        for (int i = 0; i < timelines.length; i++) {
            Timeline timeline = timelines[i];
            int count = timeline.getPeriodCount();
            if (periodIndex < count) {
                timeline.getPeriod(periodIndex, period, setIds);
                period.windowIndex += firstWindow;
                if (setIds) {
                    period.uid = Pair.create(i, period.uid);
                }
                return period;
            }
            periodIndex -= count;
            firstWindow += timeline.getWindowCount();
        }
        throw new IndexOutOfBoundsException();
    }

    /**
     * The first element of the pair is read as the item's position in the array, whereas Media3's
     * PlaylistTimeline keys periods by each item's own uid object.
     */
    @Override
    public int getIndexOfPeriod(Object uid) {
        if (!(uid instanceof Pair)) {
            return C_INDEX_UNSET;
        }
        Pair<?, ?> pair = (Pair<?, ?>) uid;
        if (!(pair.first instanceof Integer)) {
            return C_INDEX_UNSET;
        }
        int child = (Integer) pair.first;
        if (child < 0 || child >= timelines.length) {
            return C_INDEX_UNSET;
        }
        int index = timelines[child].getIndexOfPeriod(pair.second);
        if (index == C_INDEX_UNSET) {
            return C_INDEX_UNSET;
        }
        for (int i = 0; i < child; i++) {
            index += timelines[i].getPeriodCount();
        }
        return index;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        for (int i = 0; i < timelines.length; i++) {
            int count = timelines[i].getPeriodCount();
            if (periodIndex < count) {
                return Pair.create(i, timelines[i].getUidOfPeriod(periodIndex));
            }
            periodIndex -= count;
        }
        throw new IndexOutOfBoundsException();
    }

    private static final int C_INDEX_UNSET = -1;
}
