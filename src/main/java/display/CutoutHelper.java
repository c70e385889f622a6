package display;

import android.view.WindowManager;

/**
 * Display-cutout setting of a window (API 28 and up; callers check the level).
 */
public final class CutoutHelper {
    private CutoutHelper() {
    }

    /** Lets the window's content extend into the cutout area on the short edges of the screen. */
    public static void setShortEdgesMode(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
