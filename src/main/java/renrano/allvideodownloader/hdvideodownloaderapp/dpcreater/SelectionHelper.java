package renrano.allvideodownloader.hdvideodownloaderapp.dpcreater;

import videoapp.core.common.ClickCounter;

/** Ends one picking session of the older photo picker: the count of its Clear taps starts again at 0. */
public final class SelectionHelper {
    private SelectionHelper() {
    }

    public static void reset() {
        ClickCounter.count = 0;
    }
}
