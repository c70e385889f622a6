/*
 * When the backend cannot be reached, the hashtag and frame screens must end in their error state.
 * The class points the backend URL property at a closed address before any test runs, and each
 * test then waits with idleUntil for a toast. Once the toast appears, the test checks which views
 * show the error state and which hide the loading state.
 */
package renrano.allvideodownloader.hdvideodownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityDpTabs;
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTag;

/** The backend-fed tools when the backend cannot be reached: the screens say so instead of loading forever. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ToolsBackendDownTest {

    /** The app's Retrofit points at a stand-in server that has been stopped (connection refused). */
    @BeforeClass
    public static void pointAtStoppedBackend() throws java.io.IOException {
        // The server is started only to get a valid base URL and is stopped at once, so
        // connections to that address are refused.
        example.backend.BackendServer stopped = new example.backend.BackendServer();
        System.setProperty("backend.baseUrl", stopped.baseUrl());
        stopped.stop();
    }

    @AfterClass
    public static void clearBackend() {
        System.clearProperty("backend.baseUrl");
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The loop stops when done returns true or after 180 s of wall time. It returns either
        // way, and the caller's assertNotNull reports a timeout.
        for (long end = System.nanoTime() + 180_000_000_000L; System.nanoTime() < end && !done.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void hashtagsAndFramesShowTheirErrorViewAndTheFailure() throws Exception {
        ActivityHashTag hashTag = Robolectric.buildActivity(ActivityHashTag.class).setup().get();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, hashTag.binding.emptyView.getVisibility());
        assertEquals(View.GONE, hashTag.binding.progressLayout.getVisibility());
        // A null adapter means no list was installed after the failure.
        assertEquals(null, hashTag.binding.recyclerView.getAdapter());

        // Resetting clears the hashtag screen's toast; otherwise the next wait would end at once.
        ShadowToast.reset();
        ActivityDpTabs tabs = Robolectric.buildActivity(ActivityDpTabs.class).setup().get();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // For the frame tabs, binding.seventh being visible and binding.second being gone marks
        // the failure state.
        assertEquals(View.VISIBLE, ((View) tabs.binding.seventh).getVisibility());
        assertEquals(View.GONE, ((View) tabs.binding.second).getVisibility());
    }
}
