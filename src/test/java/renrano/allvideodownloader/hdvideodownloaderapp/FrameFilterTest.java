/*
 * Drives the DP frame editor as a user would. It waits for the frame tabs to list their frames and
 * taps one, then opens the editor with the intent that tap started. It answers the editor's photo
 * pick with a file, taps a filter and then save, and reads back the picture the share screen
 * points at. The backend runs once for the whole class, and Koin is stopped after each test, so
 * each test starts with a new app graph.
 */
package renrano.allvideodownloader.hdvideodownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ui.UrlClassifier;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityDpShare;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityDpTabs;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;

/**
 * The frame editor's filters: a filter changes the picked photo (the view under the frame), so
 * the saved picture holds the filtered photo and the frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameFilterTest {
    /** The backend stand-in, started as ToolsTest starts it. */
    @BeforeClass
    public static void startBackend() throws java.io.IOException {
        // The frame tabs load their frames from this backend; without it, the first wait below
        // would run out.
        ToolsTest.startBackend();
    }

    /**
     * Runs once, after every test of the class has finished.
     */
    @AfterClass
    public static void stopBackend() {
        ToolsTest.stopBackend();
    }

    @After
    public void stopKoin() {
        // Koin's global context holds one started application at a time, so the next test's app
        // could not start it while this one's is still running.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Polls done for at most 180 s (180_000_000_000 ns). Each round advances the main looper by
     * 100 ms and sleeps 20 ms of real time, so background threads can progress. done is asked once
     * more for the assertion, so a condition met right at the deadline still passes.
     */
    static void until(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.nanoTime() + 180_000_000_000L; System.nanoTime() < end && !done.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    @Test
    public void monoFilterChangesThePhotoAndTheSavedPictureKeepsTheFrame() throws Exception {
        // The "Love" category's second frame (a red ring) from the backend's frame tabs.
        ActivityDpTabs tabs = Robolectric.buildActivity(ActivityDpTabs.class).setup().get();
        // The category has two frames, so a count of 2 means the list has finished loading, not
        // just that an adapter is attached.
        until("frames listed", () -> {
            View grid = tabs.getWindow().getDecorView().findViewById(R.id.dp_recycler);
            return grid != null && ((RecyclerView) grid).getAdapter() != null && ((RecyclerView) grid).getAdapter().getItemCount() == 2;
        });
        RecyclerView frames = tabs.getWindow().getDecorView().findViewById(R.id.dp_recycler);
        // Position 1 is the second frame, the red ring that the pixel checks at the end expect.
        Finger.tap(frames.findViewHolderForAdapterPosition(1).itemView);
        // The editor is built from the intent the frame tap started, as the system would launch
        // it.
        ActivityMisaVex editor = Robolectric.buildActivity(ActivityMisaVex.class, StartFlowTest.next(tabs)).setup().get();

        // A blue photo picked from the gallery.
        Finger.tap(editor.binding.txtShare);
        // The tap starts the photo picker for a result; that request is kept so the result below
        // can be delivered to it.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("android.provider.action.PICK_IMAGES", shadowOf(editor).getNextStartedActivity().getAction());
        // A 40 by 40 pure blue PNG is written to the editor's cache dir, and its file Uri is
        // returned as the picked image.
        File picture = new File(editor.getCacheDir(), "me.png");
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // All four must hold: the editor's loading flag, the shared thumbnail, and drawables in
        // both the photo and the frame views. Any one of them alone could be true before the
        // others have loaded.
        until("photo and frame shown", () -> editor.isLoading && UrlClassifier.thumbnail != null
                && editor.binding.mask.getDrawable() != null && editor.binding.icFocus.getDrawable() != null);
        // Kept so that filtering can be checked by identity to leave the frame drawable alone.
        android.graphics.drawable.Drawable frame = editor.binding.icFocus.getDrawable();

        // Filters, then "Mono": the photo turns grey, the frame stays.
        Finger.tap(editor.binding.lShare);
        RecyclerView filters = editor.binding.filterList;
        // Position 2 is Mono: position 0 is Original, then come Sarurize and Mono. Waiting for
        // that holder means the list has been laid out.
        until("filters listed", () -> filters.getAdapter() != null && filters.findViewHolderForAdapterPosition(2) != null);
        Finger.tap(filters.findViewHolderForAdapterPosition(2).itemView);
        // The very same object, not just an equal one, so the filter replaced only the photo.
        assertTrue(editor.binding.icFocus.getDrawable() == frame);

        // Saving starts the share screen, and its intent carries where the picture was written,
        // read here as share.filePath.
        Finger.tap(editor.binding.btnDownload);
        Intent toShare = StartFlowTest.next(editor);
        assertEquals(ActivityDpShare.class.getName(), StartFlowTest.target(toShare));
        ActivityDpShare share = Robolectric.buildActivity(ActivityDpShare.class, toShare).setup().get();
        Bitmap saved = BitmapFactory.decodeFile(share.filePath);
        // Mono sets saturation to 0 and then contrast to 1.3. Pure blue becomes about 0.072 × 255
        // ≈ 18 on each channel, then 18 × 1.3 + (1 − 1.3) × 128 ≈ −15, which clamps to 0. The
        // centre is then neutral, with channel gaps under 16.
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue("grey photo: " + Integer.toHexString(middle), Math.abs(Color.red(middle) - Color.blue(middle)) < 16
                && Math.abs(Color.green(middle) - Color.blue(middle)) < 16);
        // Half the width across and a sixteenth of the height down lands on the ring. Its red must
        // be within 16 of 0xF4 and its blue low, which a greyed frame would not be.
        int ring = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 16);
        assertEquals("red frame: " + Integer.toHexString(ring), 0xF4, Color.red(ring), 16);
        assertTrue("red frame: " + Integer.toHexString(ring), Color.blue(ring) < 0x60);
    }
}
