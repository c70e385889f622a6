// Stand-in for a non-public internal of the ads SDK's bundled player (AnalyticsCollector, R8-renamed) that merged library code here refers to: only the members it calls.
package A0;

/** Collects playback events: L is the player, I the tracker of its media period queue. */
public final class m_2 {
    /** The player; I() is its current timeline (getCurrentTimeline). */
    public interface Player {
        Object I();
    }

    /** MediaPeriodQueueTracker: the queue (H_3), reading (K) and playing (L) periods, the current one (J), the scratch period (y). */
    public static final class Tracker {
        public Object H_3;
        public Object K;
        public Object L;
        public Object J;
        public Object y = new q0.F_2();
        /** The timeline the periods were last matched against. */
        public Object timeline;

        /** Matches the tracked periods against the player's timeline (updateMediaPeriodTimelines). */
        public void O(Object timeline) {
            this.timeline = timeline;
        }
    }

    public final Player L;
    public final Tracker I = new Tracker();

    public m_2(Player player) {
        this.L = player;
    }
}
