package renrano.allvideodownloader.hdvideodownloaderapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * A user's finger and eye on the screen, at the size the test's qualifiers give (a phone:
 * {@code @Config(qualifiers = "w411dp-h891dp-xxhdpi")}).
 */
public final class Finger {

    private Finger() {
    }

    /**
     * Taps view where a finger would: scrolled into sight as a user scrolls to it, then a touch at
     * the centre of its visible part, given to its window's root, so that the topmost view at that
     * point takes it. Fails if the view is not on screen. Waits a second before (the app's
     * double-tap guards) and runs the looper after.
     */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Rect visible = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(visible) || visible.isEmpty()) {
            fail("not on screen: " + name(view) + " " + visible);
        }
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        float x = visible.exactCenterX() - root.getLeft();
        float y = visible.exactCenterY() - root.getTop();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.toString();
        }
    }

    /** Draws the window that holds view, as it is laid out, to target/screens/name.png. */
    public static File draw(View view, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
