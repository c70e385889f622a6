/*
 * Robolectric test that taps the player screen's Float button and follows the video into an
 * overlay window, checking each control that window offers. The test builds a two-video list as
 * the JSON "list" extra, starts PlayerActivity with it, grants overlay permission and taps Float.
 * floatingWindow then finds the overlay among the shadow window manager's views, and playing reads
 * the URI of the item its PlayerView's player is on. The view-search helpers and the cleanup after
 * the test come from PlayerPrivateFolderTest.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renrano.allvideodownloader.hdvideodownloaderapp.player.PlayerPrivateFolderTest.findFirst;
import static renrano.allvideodownloader.hdvideodownloaderapp.player.PlayerPrivateFolderTest.withText;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import androidx.media3.ui.PlayerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import renrano.allvideodownloader.hdvideodownloaderapp.Finger;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

/** The player's Float button hands the video to the floating window (app/fentadex). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class FloatingPlayerTest {
    @After
    public void stopKoin() throws ReflectiveOperationException {
        // stopKoin is an instance method there, so a throwaway instance runs the same cleanup
        // after this test.
        new PlayerPrivateFolderTest().stopKoin();
    }

    /**
     * Scans every view the shadow WindowManager holds and returns the first whose params are of
     * overlay type, or null once the window has been removed. The cast assumes each added view
     * carries WindowManager.LayoutParams.
     */
    static View floatingWindow() {
        WindowManager wm = (WindowManager) ApplicationProvider.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                return view;
            }
        }
        return null;
    }

    static Uri playing(View window) {
        // Takes the first PlayerView in the window, depth first, and the local URI of the item its
        // player is on, so it works only while a player is attached.
        return findFirst(window, PlayerView.class).getPlayer().getCurrentMediaItem().localConfiguration.uri;
    }

    @Test
    public void floatButtonPlaysTheVideoInTheFloatingWindowWhichSkipsOpensTheFullPlayerAndCloses() throws Exception {
        File folder = new File(android.os.Environment.getExternalStorageDirectory(), "Saved videos");
        assertTrue(folder.isDirectory() || folder.mkdirs());
        List<VideoDetailsBucket> rows = new ArrayList<>();
        for (String name : new String[]{"first.mp4", "second.mp4"}) {
            File file = new File(folder, name);
            Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            rows.add(new VideoDetailsBucket(rows.size() + 1, "https://videos.example/" + name, file.getPath(), name, "video/mp4",
                    8L, 0, "", false, "videos.example", "", false, false, false, 0, 0));
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PlayerActivity.class)
                .putExtra("url", rows.get(0).getVideoPath()).putExtra("position", 0)
                .putExtra("list", new com.google.gson.Gson().toJson(rows)).putExtra("show_share", true);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        // Granted after setup but before the tap, so overlays are allowed by the time Float is
        // handled.
        ShadowSettings.setCanDrawOverlays(true);
        Finger.tap(player.getBinding().demoLayout); // the first start's how-to, closed by a tap
        Finger.tap(withText(player.getWindow().getDecorView(), "Float"));
        // Handing the video to the overlay finishes the full-screen activity.
        assertTrue(player.isFinishing());
        View window = floatingWindow();
        assertEquals(Uri.fromFile(new File(rows.get(0).getVideoPath())), playing(window));

        Finger.tap(withText(window, "Next"));
        assertEquals(Uri.fromFile(new File(rows.get(1).getVideoPath())), playing(window));
        // Open starts the full player again for the item now playing, so the url and position
        // extras must name the second row (index 1). The -1 default makes a missing position fail
        // the check.
        Finger.tap(withText(window, "Open"));
        Intent full = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(rows.get(1).getVideoPath(), full.getStringExtra("url"));
        assertEquals(1, full.getIntExtra("position", -1));

        // Dragged by the video, made larger, paused when another app takes the sound.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        View video = findFirst(window, PlayerView.class);
        // A down at (100,100) and a move to (160,140) is a drag of (60,40). The window's x and y
        // are expected to equal that offset exactly, so the window is taken to start at 0,0.
        video.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        video.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 160, 140, 0));
        assertEquals(60, params.x);
        assertEquals(40, params.y);
        int width = params.width;
        Finger.tap(withText(window, "Size"));
        assertTrue(((WindowManager.LayoutParams) window.getLayoutParams()).width > width);
        // The window's player asked for audio focus. Calling the recorded request's listener with
        // a permanent loss must clear playWhenReady.
        android.media.AudioManager audio = (android.media.AudioManager) player.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        assertTrue(findFirst(window, PlayerView.class).getPlayer().getPlayWhenReady());
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_LOSS);
        assertTrue(!findFirst(window, PlayerView.class).getPlayer().getPlayWhenReady());

        // After Close the overlay is gone from the window manager, and the detached view's
        // PlayerView no longer holds a player.
        Finger.tap(withText(window, "Close"));
        assertNull(floatingWindow());
        assertNull(findFirst(window, PlayerView.class).getPlayer());
    }
}
