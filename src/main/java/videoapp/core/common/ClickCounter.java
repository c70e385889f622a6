package videoapp.core.common;

/**
 * Counts taps on the older photo picker's Clear button (dpcreater.PhotoSelection_Activity); the picker's
 * back-out (SelectionHelper.reset) sets it back to 0.
 */
public final class ClickCounter {
    public static int count;

    private ClickCounter() {
    }
}
