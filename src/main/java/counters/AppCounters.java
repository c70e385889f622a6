package counters;

/**
 * Process-wide counter of the older exit screen: ActivityExit bumps exitCount on each back press.
 */
public final class AppCounters {
    /** Back presses on the exit screen. */
    public static int exitCount;

    private AppCounters() {
    }
}
