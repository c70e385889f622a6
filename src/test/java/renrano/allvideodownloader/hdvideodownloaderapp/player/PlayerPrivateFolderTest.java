/*
 * Robolectric tests that drive the downloads list, the full player, the PIN-locked private folder,
 * the saved-media list, the file menus and saved-items search through taps, then check files on
 * disk, fragments found by tag and started intents. Most tests write a few bytes to disk, store
 * the matching row through the DownloadDao from Koin's global context, and use waitFor while the
 * screens load in the background. Static helpers for building MainActivity and for finding,
 * tapping and waiting are shared with FloatingPlayerTest. After every test stopKoin resets the
 * global Koin context, the PreferenceHelper singleton and FileProvider's root cache.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;

import app.download.ui.PinLockFragment;
import app.download.ui.VideoSelectionFragment;
import app.download2.DownloadDao;
import app.ui.PreferenceHelper;
import renrano.allvideodownloader.hdvideodownloaderapp.Finger;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.pinlockview.PinLockView;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityViewImage;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MediaActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

/**
 * Completed downloads open in the player; the PIN-locked private folder takes videos out of the
 * public list. Rows go in through the app's own DAO (the downloads engine is not run here).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PlayerPrivateFolderTest {
    static {
        // Spinners report a selection after layout with the selected view, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void stopKoin() throws ReflectiveOperationException {
        // Stops the global Koin context that this test's application started, so the next test's
        // application can start its own.
        GlobalContext.INSTANCE.stopKoin();
        PreferenceHelper.instance = null; // it holds the previous test's application prefs
        // FileProvider keeps each authority's roots, which lie in this test's temporary folder.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** Idles the main looper (background work may run meanwhile) until the condition holds. */
    /** The downloads tab's completed list, added to main, once it shows its one completed video. */
    static CompletedFragment completedWithOneRow(MainActivity main) throws InterruptedException {
        // commitNow attaches the fragment synchronously, so requireView can be called right after.
        // The list then fills from the DAO in the background, hence the wait for exactly one row.
        CompletedFragment completed = new CompletedFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, completed).commitNow();
        RecyclerView list = completed.requireView().findViewById(R.id.rv_videosList);
        waitFor("the completed row", () -> list.getAdapter().getItemCount() == 1);
        return completed;
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is 180,000,000,000 ns, that is 180 seconds of real time. Each round
        // advances the paused main looper by 500 ms of simulated time, tests the condition, then
        // sleeps 30 ms so background threads get real time to post results. The condition is
        // checked only after an idle, so even one already true costs one round.
        for (long end = System.nanoTime() + 180_000_000_000L; System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(30);
        }
        // Reached only when the deadline passes with the condition still false; the message names
        // what was awaited.
        throw new AssertionError("timed out waiting for " + what);
    }

    static void layout(View view) {
        // Forces an exact 1080 x 1920 px measure and layout, so a RecyclerView binds its visible
        // rows and findViewHolderForAdapterPosition can return them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** A completed download: its file on disk and its row through DownloadDao. */
    static File completedVideo(String name) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // getExternalFilesDir creates the app-specific folder itself, so unlike downloaded no
        // mkdirs is needed.
        return completedRow(new File(context.getExternalFilesDir(null), name));
    }

    /** A finished file of a few bytes and its completed row, through DownloadDao. */
    static File completedRow(File file) throws Exception {
        String name = file.getName();
        // Eight bytes are written, so file.length() stored in the row is 8, which the completed
        // list shows as "8 B".
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        VideoDetailsBucket row = new VideoDetailsBucket(0, "https://videos.example/" + name, file.getPath(), name, "video/mp4",
                file.length(), 0, "https://videos.example/", false, "videos.example", "2026-12-16", false, true, false, 0, 0);
        // Looks up DownloadDao in Koin's global context by its Kotlin class, with no qualifier and
        // no parameters.
        DownloadDao dao = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(DownloadDao.class), null, null);
        // The insert runs on a separate single-thread executor, and get() blocks until it ends, so
        // the row is stored before the method returns. A failed insert is rethrown as
        // ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> dao.insertVideoDetails(row)).get();
        return file;
    }

    /** A completed download in the app's download folder (shared storage, which its FileProvider shares). */
    static File downloaded(String name) throws Exception {
        File folder = new File(android.os.Environment.getExternalStorageDirectory(), "All Video Downloader");
        // mkdirs returns false when the folder already exists, so isDirectory is checked first.
        // The assertion fails only if the folder can be neither found nor made.
        assertTrue(folder.isDirectory() || folder.mkdirs());
        return completedRow(new File(folder, name));
    }

    /** The activity the host started last, once one was started. */
    static Intent started(android.app.Activity host) throws InterruptedException {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand out the intent it polled.
        // getNextStartedActivity removes the intent it returns, so repeated calls yield successive
        // starts and no start is seen twice.
        waitFor("a started activity", () -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        return started[0];
    }

    static MainActivity main() {
        // Permissions are granted before the activity is built, so its create and resume already
        // find them. setup runs create through resume and makes the activity visible.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES", "android.permission.POST_NOTIFICATIONS");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void completedVideoOpensInThePlayerWithItsFile() throws Exception {
        MainActivity main = main();
        File file = completedVideo("clip.mp4");
        CompletedFragment completed = completedWithOneRow(main);
        RecyclerView list = completed.requireView().findViewById(R.id.rv_videosList);
        layout(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // rows ignore taps within 800 ms
        // The row exists as a view holder only because layout ran above.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent toPlayer = started(main);
        assertEquals(PlayerActivity.class.getName(), toPlayer.getComponent().getClassName());
        assertEquals(file.getPath(), toPlayer.getStringExtra("url"));

        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, toPlayer).setup().get();
        // player is the activity's own field. The checks read the URI from the media item it holds
        // and require that playback was asked to start.
        assertNotNull(player.player);
        assertEquals(Uri.fromFile(file), player.player.getCurrentMediaItem().localConfiguration.uri);
        // Prepared: it buffers, or has already read the file and refused the stand-in bytes.
        assertTrue(player.player.getPlaybackState() != Player.STATE_IDLE || player.player.getPlayerError() != null);
        assertTrue(player.player.getPlayWhenReady());
    }

    /** The private folder's lock screen, opened from the settings tab's "Private folder" row. */
    static PinLockFragment openPrivateFolder(MainActivity main) throws InterruptedException {
        View screen = main.getWindow().getDecorView();
        // Taps the settings tab, then its private-folder row, both found by their shown string
        // resources.
        tapText(screen, main.getString(R.string.main_tab_settings));
        tapText(screen, main.getString(R.string.settings_private_folder));
        // The fragment is looked up by tag. A non-null binding means its view exists, which
        // typePin and unlocked both read.
        waitFor("the lock screen", () -> main.getSupportFragmentManager().findFragmentByTag("loadPrivate") instanceof PinLockFragment
                && ((PinLockFragment) main.getSupportFragmentManager().findFragmentByTag("loadPrivate")).binding != null);
        return (PinLockFragment) main.getSupportFragmentManager().findFragmentByTag("loadPrivate");
    }

    /** Taps the PIN on the fragment's own keypad. */
    static void typePin(PinLockFragment lock, String pin) throws InterruptedException {
        PinLockView pad = lock.binding.pinLockView;
        for (char c : pin.toCharArray()) {
            // c - '0' turns each digit char into its int value, for example '2' into 2.
            // findViewWithTag compares with equals, so the keypad keys must carry Integer tags.
            Finger.tap(pad.findViewWithTag(c - '0'));
        }
        // One second of idling lets the keypad's posted handling of the last digit run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The downloads tab's completed page, as a user opens it from the main screen. */
    static CompletedFragment completedPage(MainActivity main) throws Exception {
        View screen = main.getWindow().getDecorView();
        // Taps the Downloads tab, then the page labelled by text_facebook, and idles so the page
        // switch settles.
        tapText(screen, "Downloads");
        tapText(screen, main.getString(R.string.text_facebook));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Finger.draw(screen, "completed-page"); // looked at (and the page slides in)
        // Walks every top-level fragment and, for added ones, every fragment nested below. isShown
        // requires the page and all its ancestors to be visible, so among several
        // CompletedFragment pages only the one on screen is returned.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.isAdded() ? pages(tab) : java.util.Collections.<Fragment>emptyList()) {
                if (page instanceof CompletedFragment && page.getView() != null && page.getView().isShown()) {
                    return (CompletedFragment) page;
                }
            }
        }
        throw new AssertionError("no completed page");
    }

    static java.util.List<Fragment> pages(Fragment f) {
        // Collects child fragments depth first, each child before its own children. Children of a
        // fragment that is not added are listed but not descended into.
        java.util.List<Fragment> all = new java.util.ArrayList<>();
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            all.add(child);
            if (child.isAdded()) {
                all.addAll(pages(child));
            }
        }
        return all;
    }

    /** Taps the shown view with the text, where a finger would. */
    static void tapText(View root, String text) {
        // Only shown views count, so a hidden view with the same text is skipped. contentEquals
        // compares characters whether the label is a String or a styled CharSequence.
        View shown = find(root, v -> v.isShown() && v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()));
        assertNotNull("on screen: " + text, shown);
        Finger.tap(shown);
    }

    /** The row of the list that shows the name, once it shows. */
    static View row(RecyclerView list, String name) throws InterruptedException {
        View[] found = new View[1];
        // Waits for a shown name view with exactly that text. The tests pass names without the
        // extension, for example "holiday_Audio" for holiday_Audio.mp3.
        waitFor("the row " + name, () -> (found[0] = find(list, v -> v.isShown() && v.getId() == R.id.txtNameVM
                && name.contentEquals(((android.widget.TextView) v).getText()))) != null);
        View row = found[0];
        // Climbs from the name view to the item view, the list's direct child, which takes the
        // long press and holds the row's icon.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    static boolean listed(RecyclerView list, String name) {
        // Uses the same match as row but checks once, without waiting, so waitFor conditions can
        // test presence as well as absence.
        return find(list, v -> v.isShown() && v.getId() == R.id.txtNameVM && name.contentEquals(((android.widget.TextView) v).getText())) != null;
    }

    /** A file's menu opened from its row, drawn, with the entries it shows. */
    static View fileMenu(MainActivity main, RecyclerView list, String name, String drawing) throws Exception {
        // The row's imgIconVM icon opens the bottom sheet, which counts as open once the fragment
        // tagged DialogBottomSheetMenu has a view.
        Finger.tap(row(list, name).findViewById(R.id.imgIconVM));
        waitFor("the menu", () -> main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetMenu") != null
                && main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetMenu").getView() != null);
        View sheet = main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetMenu").requireView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Finger.draw(sheet, drawing);
        return sheet;
    }

    static java.util.List<String> entries(View sheet) {
        // Reads the first TextView of each child of the rv_04c5 grid in child order, so only
        // entries that were laid out appear. The tests compare this list in full, order included.
        RecyclerView grid = sheet.findViewById(R.id.rv_04c5);
        java.util.List<String> words = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            words.add(findFirst(grid.getChildAt(i), android.widget.TextView.class).getText().toString());
        }
        return words;
    }

    /** The selected row's "Move to private folder" without a PIN: the lock screen, once it shows. */
    static PinLockFragment moveToPrivate(MainActivity main, RecyclerView list) throws InterruptedException {
        // Always acts on the row named "clip", so only a test with a clip video can use it.
        row(list, "clip").performLongClick(); // a long press selects (Finger taps only)
        tapText(main.getWindow().getDecorView(), main.getString(R.string.dl_move_to_private));
        waitFor("the lock screen", () -> main.getSupportFragmentManager().findFragmentByTag("loadPrivate") instanceof PinLockFragment
                && ((PinLockFragment) main.getSupportFragmentManager().findFragmentByTag("loadPrivate")).binding != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (PinLockFragment) main.getSupportFragmentManager().findFragmentByTag("loadPrivate");
    }

    /** The phone's Back, and the time its handlers take (posted, slide-out animations). */
    static void back(MainActivity main) {
        // Back goes through the activity's OnBackPressedDispatcher, so registered callbacks run
        // before the activity's default handling.
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static boolean unlocked(PinLockFragment lock) {
        // The folder counts as open only when layoutD is visible and layoutB is not. During a
        // wrong-PIN try this must stay false.
        return lock.binding.layoutD.getVisibility() == View.VISIBLE && lock.binding.layoutB.getVisibility() != View.VISIBLE;
    }

    @Test
    public void pinIsSetThenAWrongOneIsRefusedAndTheRightOneOpensTheFolder() throws Exception {
        MainActivity main = main();
        completedVideo("clip.mp4");
        RecyclerView list = completedPage(main).requireView().findViewById(R.id.rv_videosList);
        // Found before the lock screen opens, so the same hint view can be checked after each
        // Back.
        View hint = withText(main.getWindow().getDecorView(), main.getString(R.string.dl_got_it));
        assertTrue("the downloads page's first-use hint shows", hint.isShown());
        PinLockFragment lock = moveToPrivate(main, list); // no PIN yet: the lock screen
        Finger.draw(lock.requireView(), "private-set-pin");
        // Back (the screen has no close button): the first closes the hint, the next leaves the screen.
        back(main);
        assertFalse("Back closed the hint", hint.isShown());
        back(main);
        waitFor("the set-PIN screen left", () -> main.getSupportFragmentManager().findFragmentByTag("loadPrivate") == null);

        // The second attempt enters the PIN twice, first to set it and then to confirm it. It then
        // fills inputThird and taps buttonSecond on the next step.
        lock = moveToPrivate(main, list);
        typePin(lock, "2580");
        typePin(lock, "2580");
        Finger.draw(lock.requireView(), "private-recovery");
        lock.binding.inputThird.setText("me@mail.example");
        Finger.tap(lock.binding.buttonSecond);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PinLockFragment folder = lock;
        waitFor("the folder after setup", () -> unlocked(folder));
        // The PIN is stored as plain text under the dbPin preference, read back here with an empty
        // default.
        assertEquals("2580", PreferenceHelper.getInstance(main).prefs.getString("dbPin", ""));
        Finger.tap(lock.binding.cardView); // Add videos: the picker, which Back leaves, then the folder
        waitFor("the video picker", () -> main.getSupportFragmentManager().findFragmentByTag("loadAddPrivate") != null);
        back(main);
        waitFor("the picker left", () -> main.getSupportFragmentManager().findFragmentByTag("loadAddPrivate") == null);
        back(main);
        waitFor("the folder left", () -> main.getSupportFragmentManager().findFragmentByTag("loadPrivate") == null);

        PinLockFragment again = openPrivateFolder(main);
        // 1111 differs from the stored PIN, so the folder stays shut and the wrong_pin toast is
        // the latest one shown.
        typePin(again, "1111");
        assertFalse("wrong PIN opened the folder", unlocked(again));
        assertEquals(main.getString(R.string.wrong_pin), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        typePin(again, "2580");
        waitFor("the folder", () -> unlocked(again));
    }

    @Test
    public void videoAddedFromTheFoldersPickerShowsThereAndLeavesThePublicList() throws Exception {
        MainActivity main = main();
        File file = completedVideo("secret.mp4");
        completedVideo("walk.mp4");
        RecyclerView publicList = completedPage(main).requireView().findViewById(R.id.rv_videosList);
        row(publicList, "secret");

        // With dbPin set beforehand, the lock screen asks for the existing PIN instead of setting
        // one.
        PreferenceHelper.getInstance(main).putString("dbPin", "4321");
        PinLockFragment lock = openPrivateFolder(main);
        // Only three digits go through typePin, which idles afterwards. The fourth is clicked
        // directly so that exactly one posted task can run before the folder loads, with the title
        // checked in between.
        typePin(lock, "432");
        lock.binding.pinLockView.findViewWithTag(1).performClick(); // the last digit unlocks
        shadowOf(Looper.getMainLooper()).runOneTask(); // the unlock's view reset, posted before the folder's load
        assertEquals("the title as the reset sets it", main.getString(R.string.private_folder), lock.binding.toolbar.getTitle().toString());
        waitFor("the folder", () -> unlocked(lock));
        Finger.draw(lock.requireView(), "private-folder-empty");
        assertEquals("the settled title", main.getString(R.string.private_folder), lock.binding.toolbar.getTitle().toString());
        Finger.tap(lock.binding.cardView); // Add videos
        waitFor("the video picker", () -> main.getSupportFragmentManager().findFragmentByTag("loadAddPrivate") != null
                && main.getSupportFragmentManager().findFragmentByTag("loadAddPrivate").getView() != null);
        VideoSelectionFragment picker = (VideoSelectionFragment) main.getSupportFragmentManager().findFragmentByTag("loadAddPrivate");
        RecyclerView choices = (RecyclerView) picker.binding.recyclerView;
        // Two rows are expected, one for each completed video.
        waitFor("the picker's rows", () -> choices.getAdapter() != null && choices.getAdapter().getItemCount() == 2);
        Finger.draw(choices, "private-picker");
        RecyclerView.ViewHolder first = choices.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = choices.findViewHolderForAdapterPosition(1);
        android.graphics.Rect shown = new android.graphics.Rect();
        // The second row must start at or below the first row's bottom and be fully visible: the
        // height of its visible rectangle equals its own height.
        assertTrue("both rows on the screen, one under the other", first != null && second != null
                && second.itemView.getTop() >= first.itemView.getBottom()
                && second.itemView.getGlobalVisibleRect(shown) && shown.height() == second.itemView.getHeight());
        // Finds the first TextView starting with "secret" and climbs to its item view. That view's
        // cb_0101 checkbox marks it before the fab confirms.
        View secret = find(choices, v -> v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().startsWith("secret"));
        while (secret.getParent() != choices) {
            secret = (View) secret.getParent();
        }
        Finger.tap(secret.findViewById(R.id.cb_0101));
        Finger.tap((View) picker.binding.fab);

        // Hiding moves the file within its own folder under its name without extension, so
        // secret.mp4 becomes secret and the original path must be gone.
        File hidden = new File(file.getParent(), "secret");
        waitFor("the video in the folder", () -> lock.items != null && lock.items.size() == 1);
        assertEquals(hidden.getPath(), lock.items.get(0).getVideoPath());
        assertTrue(hidden.exists());
        assertFalse(file.exists());
        // The public list drops from two rows to one once the hidden video leaves it.
        waitFor("the public list without it", () -> publicList.getAdapter().getItemCount() == 1);
    }

    @Test
    public void savedMediaAreListedAndOpenInThePlayerOrTheViewerWhichShares() throws Exception {
        // Built for the permissions it grants and the app state its start brings; the activity
        // itself is not used here.
        main();
        // A download folder the user picked (Robolectric's public Download folder lies outside its
        // external storage root, which the app's FileProvider shares).
        File folder = new File(android.os.Environment.getExternalStorageDirectory(), "Saved videos");
        assertTrue(folder.isDirectory() || folder.mkdirs());
        // downloadLocation points the media list at this folder.
        PreferenceHelper.getInstance(ApplicationProvider.getApplicationContext()).putString("downloadLocation", folder.getPath());
        File video = new File(folder, "clip.mp4");
        File image = new File(folder, "photo.png");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // A text file in the same folder, which the list must leave out: two rows are expected for
        // three files.
        new File(folder, "notes.txt").createNewFile();
        // The video's time (2,000,000,000,000 ms) is later than the image's (1,000,000,000,000
        // ms). The list then shows the video at position 0 and the image at 1, newest first.
        assertTrue(video.setLastModified(2_000_000_000_000L) && image.setLastModified(1_000_000_000_000L));

        MediaActivity media = Robolectric.buildActivity(MediaActivity.class).setup().get();
        RecyclerView list = (RecyclerView) media.binding.recyclerView;
        waitFor("the media rows", () -> list.getAdapter().getItemCount() == 2);
        layout(list);
        // Rows are clicked in turn, and each click's intent is collected by started, which
        // consumes it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toPlayer = started(media);
        assertEquals(PlayerActivity.class.getName(), toPlayer.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), toPlayer.getStringExtra("url"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent toViewer = started(media);
        assertEquals(ActivityViewImage.class.getName(), toViewer.getComponent().getClassName());
        assertEquals(image.getAbsolutePath(), toViewer.getStringExtra("path"));

        ActivityViewImage viewer = Robolectric.buildActivity(ActivityViewImage.class, toViewer).setup().get();
        renrano.allvideodownloader.hdvideodownloaderapp.Finger.tap((View) viewer.binding.actionButton); // share
        Intent chooser = started(viewer);
        // The share goes out wrapped in a chooser. The real share intent is its EXTRA_INTENT,
        // which holds a content URI under the app's provider authority.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("image/*", share.getType());
        assertEquals("renrano.allvideodownloader.hdvideodownloaderapp.provider", shared.getAuthority());
        assertTrue(shared.getPath().endsWith("photo.png"));
    }

    /** Clicks the view showing the text, or its nearest clickable parent. */
    static void clickText(View root, String text) {
        View entry = withText(root, text);
        // Climbs until it reaches a clickable view, since the label may sit inside the view that
        // handles the click.
        while (!entry.isClickable()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
    }

    static View withText(View view, String text) {
        // Unlike tapText, this ignores visibility and returns the first match in tree order, or
        // null.
        return find(view, v -> v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()));
    }

    /** The first view in the tree (depth first, the view itself first) that matches. */
    static View find(View view, java.util.function.Predicate<View> matches) {
        // Pre-order: the view is tested before its children, and the first child subtree that
        // holds a match wins.
        if (matches.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) view).getChildAt(i), matches);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void playerButtonsSkipThroughTheListShareTheCurrentVideoLockAndClose() throws Exception {
        File folder = new File(android.os.Environment.getExternalStorageDirectory(), "Saved videos");
        assertTrue(folder.isDirectory() || folder.mkdirs());
        java.util.List<VideoDetailsBucket> rows = new java.util.ArrayList<>();
        for (String name : new String[]{"first.mp4", "second.mp4"}) {
            File file = new File(folder, name);
            Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            rows.add(new VideoDetailsBucket(rows.size() + 1, "https://videos.example/" + name, file.getPath(), name, "video/mp4",
                    8L, 0, "", false, "videos.example", "", false, false, false, 0, 0));
        }
        // As OpenPlayerAction starts it for the first of two completed videos.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PlayerActivity.class)
                .putExtra("url", rows.get(0).getVideoPath()).putExtra("id", "").putExtra("position", 0)
                .putExtra("list", new com.google.gson.Gson().toJson(rows)).putExtra("show_share", true);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        View screen = player.getWindow().getDecorView();
        // Both rows of the list extra become media items of the player.
        assertEquals(2, player.player.getMediaItemCount());

        renrano.allvideodownloader.hdvideodownloaderapp.Finger.tap(player.getBinding().demoLayout); // the how-to
        renrano.allvideodownloader.hdvideodownloaderapp.Finger.tap(withText(screen, "Next"));
        assertEquals(1, player.player.getCurrentMediaItemIndex());
        renrano.allvideodownloader.hdvideodownloaderapp.Finger.tap(withText(screen, "Share"));
        Intent share = started(player).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("second.mp4"));

        // The lock button toggles: the first tap turns the player view's controller off, and the
        // second turns it back on.
        renrano.allvideodownloader.hdvideodownloaderapp.Finger.tap(player.getBinding().lockButton);
        assertFalse(player.playerView.getUseController());
        renrano.allvideodownloader.hdvideodownloaderapp.Finger.tap(player.getBinding().lockButton);
        assertTrue(player.playerView.getUseController());

        renrano.allvideodownloader.hdvideodownloaderapp.Finger.tap(withText(screen, "Close"));
        // Close finishes the activity and clears its player field.
        assertTrue(player.isFinishing());
        assertEquals(null, player.player);
    }

    /** Opens the completed row's menu and picks the entry with the given label. */
    static void menu(MainActivity main, RecyclerView list, String label) throws InterruptedException {
        // Lays out the list and waits out the rows' tap guard, then opens row 0's menu. It lays
        // out the sheet so its entries exist before clicking the one with the label.
        layout(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgIconVM).performClick();
        waitFor("the menu", () -> main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetMenu") != null
                && main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetMenu").getView() != null);
        View sheet = main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetMenu").requireView();
        layout(sheet);
        clickText(sheet, label);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void completedFileIsRenamedThenDeletedFromItsMenuAndItsRowFollows() throws Exception {
        MainActivity main = main();
        File file = downloaded("holiday_Audio.mp3"); // a video converted to MP3
        RecyclerView list = completedPage(main).requireView().findViewById(R.id.rv_videosList);
        // The eight bytes written by completedRow appear as "8 B".
        assertEquals("8 B", ((android.widget.TextView) row(list, "holiday_Audio").findViewById(R.id.txtSizeVM)).getText().toString());

        View sheet = fileMenu(main, list, "holiday_Audio", "file-menu-audio");
        // An audio file's menu has Rename where the video menu in the next test has Convert to
        // MP3. The order is checked too.
        assertEquals(java.util.Arrays.asList("Play", "Move to private folder", "Share", "File info", "Copy link", "Open page", "Rename", "Delete"), entries(sheet));
        tapText(sheet, "Rename");
        android.app.Dialog rename = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View form = rename.getWindow().getDecorView();
        android.widget.EditText name = findFirst(form, android.widget.EditText.class);
        // The rename field starts with the name before the _Audio suffix. Typing beach yields
        // beach_Audio.mp3 in the same folder, keeping suffix and extension.
        assertEquals("holiday", name.getText().toString());
        name.setText("beach");
        Finger.draw(form, "file-rename");
        tapText(form, "Rename");
        File renamed = new File(file.getParent(), "beach_Audio.mp3");
        // One condition waits until the new file exists, the new row shows and the old row is
        // gone.
        waitFor("the renamed row", () -> renamed.exists() && listed(list, "beach_Audio") && !listed(list, "holiday_Audio"));
        assertFalse(file.exists());
        assertEquals("its size kept", "8 B", ((android.widget.TextView) row(list, "beach_Audio").findViewById(R.id.txtSizeVM)).getText().toString());

        tapText(fileMenu(main, list, "beach_Audio", "file-menu-renamed"), "Delete");
        View ask = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Finger.draw(ask, "file-delete");
        tapText(ask, "Delete");
        // Delete needs confirming in a second dialog. After that the list is empty and the file is
        // gone.
        waitFor("the row gone", () -> list.getAdapter().getItemCount() == 0);
        assertFalse(renamed.exists());
    }

    @Test
    public void videoMenuSaysWhatEachEntryDoesAndSharesTheFileByItsContentUri() throws Exception {
        MainActivity main = main();
        downloaded("trip.mp4");
        RecyclerView list = completedPage(main).requireView().findViewById(R.id.rv_videosList);
        View sheet = fileMenu(main, list, "trip", "file-menu-video");
        // tv_00a9 holds the file's name without extension.
        assertEquals("trip", ((android.widget.TextView) sheet.findViewById(R.id.tv_00a9)).getText().toString()); // the file's name
        assertEquals(java.util.Arrays.asList("Play", "Move to private folder", "Share", "File info", "Copy link", "Open page", "Convert to MP3", "Delete"), entries(sheet));
        tapText(sheet, "Share");
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Shared by content URI through the app's FileProvider, not by file path; the path's tail
        // keeps the file name.
        assertEquals("content", shared.getScheme());
        assertEquals("renrano.allvideodownloader.hdvideodownloaderapp.provider", shared.getAuthority());
        assertTrue(shared.getPath().endsWith("trip.mp4"));

        tapText(fileMenu(main, list, "trip", "file-menu-video-again"), "Open page");
        // Open page loads the row's page address, which completedRow stored, in the browser
        // screen.
        waitFor("the file's page in the browser", () -> "https://videos.example/".equals(loadedPage(main)));
    }

    /** The page the browser screen (which Open page opens over the browser tab) loaded, while it shows. */
    public static String loadedPage(MainActivity main) {
        Fragment browser = main.getSupportFragmentManager().findFragmentByTag("loadWebView");
        // Returns null unless the fragment tagged loadWebView is a VideoDownloadFragment whose
        // view is shown. Otherwise it returns the shadow WebView's last loaded URL.
        return browser instanceof app.download.ui.VideoDownloadFragment && browser.getView() != null && browser.getView().isShown()
                ? shadowOf(((app.download.ui.VideoDownloadFragment) browser).binding.webView).getLastLoadedUrl() : null;
    }

    @Test
    public void hidingTwoFilesInTurnThenUnhidingThemKeepsEveryRow() throws Exception {
        MainActivity main = main();
        File cats = completedVideo("cats.mp4");
        File dogs = completedVideo("dogs.mp4");
        PreferenceHelper.getInstance(main).putString("dbPin", "4321");
        RecyclerView list = completedPage(main).requireView().findViewById(R.id.rv_videosList);
        View screen = main.getWindow().getDecorView();
        row(list, "cats").performLongClick(); // a long press selects (Finger taps only)
        tapText(screen, main.getString(R.string.dl_move_to_private)); // with a PIN: into the private folder
        // Each move waits for both the row and the file to disappear before the next move starts.
        waitFor("cats hidden", () -> !listed(list, "cats") && !cats.exists());
        row(list, "dogs").performLongClick();
        tapText(screen, main.getString(R.string.dl_move_to_private));
        waitFor("dogs hidden", () -> list.getAdapter().getItemCount() == 0 && !dogs.exists());

        PinLockFragment lock = openPrivateFolder(main);
        typePin(lock, "4321");
        // Open, with both hidden videos listed.
        waitFor("both in the folder", () -> unlocked(lock) && lock.items != null && lock.items.size() == 2);
        Finger.draw(lock.requireView(), "private-folder");
        RecyclerView hidden = lock.binding.recyclerView;
        // A long press on the first row starts selection, so iconB and iconC act on selected rows.
        hidden.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Finger.tap(lock.binding.iconB); // select all
        Finger.tap(lock.binding.iconC); // move out
        // The move out waits for confirmDialog's OK. After it both files are back, the public list
        // has two rows and the folder is empty.
        Finger.tap(lock.confirmDialog.findViewById(R.id.private_confirm_ok));
        waitFor("both back in the list", () -> list.getAdapter().getItemCount() == 2 && cats.exists() && dogs.exists());
        waitFor("the folder empty", () -> lock.items != null && lock.items.isEmpty());
    }

    static <T> T findFirst(View view, Class<T> type) {
        // Uses type::isInstance as the predicate, then a checked cast; returns null when nothing
        // matches.
        return type.cast(find(view, type::isInstance));
    }

    @Test
    public void savedItemsAreNarrowedBySearchAndSiteChip() throws Exception {
        MainActivity main = main();
        completedVideo("cats.mp4");
        completedVideo("dogs.mp4");
        Context context = ApplicationProvider.getApplicationContext();
        File reel = new File(context.getExternalFilesDir(null), "dog reel.mp4");
        // One byte for the third file, matching the size 1 in its row.
        Files.write(reel.toPath(), new byte[]{1});
        DownloadDao dao = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(DownloadDao.class), null, null);
        // This row is inserted directly because it needs its own page address and site, which
        // completedRow does not take.
        Executors.newSingleThreadExecutor().submit(() -> dao.insertVideoDetails(new VideoDetailsBucket(0, "https://www.instagram.com/reel/1", reel.getPath(),
                "dog reel.mp4", "video/mp4", 1L, 0, "", false, "Instagram", "", false, false, false, 0, 0))).get();
        CompletedFragment completed = new CompletedFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, completed).commitNow();
        app.download.ui.VideoListFragment search = new app.download.ui.VideoListFragment();
        // Both fragments are added to android.R.id.content. The search screen, tagged loadSearch,
        // is expected to list all three saved rows.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search, "loadSearch").commitNow();
        waitFor("all saved items", () -> search.filteredVideos.size() == 3);

        // The query "dog" matches dogs.mp4 and dog reel.mp4 but not cats.mp4, so 2 of 3 remain.
        // setQuery without submit already filters, as the check right after shows.
        search.binding.searchView.setQuery("dog", false);
        assertEquals(2, search.filteredVideos.size());
        View chips = search.binding.sortList;
        Finger.draw(chips, "saved-search");
        View chip = withText(chips, "Instagram");
        // Climbs from the chip's label to the chip item, a direct child of a RecyclerView.
        while (!(chip.getParent() instanceof RecyclerView)) {
            chip = (View) chip.getParent();
        }
        Finger.tap(chip.findViewById(2131362614)); // the chip's frame (PlatformAdapter) takes the tap
        // The site chip, combined with the query, leaves only the third row.
        assertEquals(1, search.filteredVideos.size());
        assertEquals("dog reel.mp4", search.filteredVideos.get(0).getVideoName());
    }
}
