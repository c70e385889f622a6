// Stand-in for a non-public internal of the ads SDK's bundled player (MediaPeriodQueueTracker's static helper, R8-renamed) that merged library code here refers to: only the members it calls.
package A0;

import java.util.List;

/** Finds the player's current media period in the queue (findCurrentPlayerMediaPeriodInQueue). */
public final class l_2 {
    private l_2() {
    }

    /** The playing period when the queue holds it, else the queue's first period, else null. */
    public static Object t(m_2.Player player, List<?> queue, K0.C_2 playing, q0.F_2 period) {
        if (playing != null && queue.contains(playing)) {
            return playing;
        }
        return queue.isEmpty() ? null : queue.get(0);
    }
}
