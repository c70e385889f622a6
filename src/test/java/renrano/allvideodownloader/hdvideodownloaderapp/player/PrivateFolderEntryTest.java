/*
 * With the "showPrivateFolder" preference set, adding the completed-downloads screen to the main
 * activity brings up a PinLockFragment under the tag "loadPrivate". The request is used once: the
 * preference is written back false and the screen's openPrivateFolder value ends as false. The
 * activity comes from PlayerPrivateFolderTest, and Koin is stopped after each test through that
 * class's teardown.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static renrano.allvideodownloader.hdvideodownloaderapp.player.PlayerPrivateFolderTest.waitFor;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.download.ui.PinLockFragment;
import app.ui.PreferenceHelper;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;

/** The private folder opened from the app's own screens (CompletedFragment asks, MainFragment opens it). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PrivateFolderEntryTest {
    @After
    public void stopKoin() throws ReflectiveOperationException {
        // Reuses PlayerPrivateFolderTest's teardown so the Koin container started by this test's
        // application does not carry into the next test.
        new PlayerPrivateFolderTest().stopKoin();
    }

    /**
     * waitFor keeps polling while the check fails; instanceof is false on a missing fragment, so a
     * lock that has not been added yet keeps the wait going.
     */
    static void lockShown(MainActivity main) throws InterruptedException {
        waitFor("the lock screen", () -> main.getSupportFragmentManager().findFragmentByTag("loadPrivate") instanceof PinLockFragment);
    }

    /** (Its selection bar's opener without a PIN: PlayerPrivateFolderTest's PIN test.) */
    @Test
    public void completedScreenOpensThePinLockOnceAsked() throws Exception {
        MainActivity main = PlayerPrivateFolderTest.main();
        // MainFragment takes one request a second, timed from boot (the clock starts near 0 here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PreferenceHelper prefs = PreferenceHelper.getInstance(main);
        // The flag is written before the fragment is added, because the asserts below expect the
        // fragment to have consumed it.
        prefs.putBoolean("showPrivateFolder", true);
        CompletedFragment completed = new CompletedFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, completed).commitNow();
        lockShown(main);
        // The default is true, so a false result means the key was written as false, not merely
        // absent.
        assertFalse(prefs.prefs.getBoolean("showPrivateFolder", true));
        assertEquals(Boolean.FALSE, completed.getViewModel().openPrivateFolder.getValue()); // handled, not replayed
    }
}
