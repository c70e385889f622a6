/*
 * Drives the settings tab of MainActivity with real taps and checks what each row leaves behind:
 * stored preferences, started intents, dialogs, fragments, files, cookies, the folder a download
 * is written to, the search URL and a form received by a local server. Each test builds the
 * activity through main(), which marks the first-run screens as seen and shows the third page.
 * After each test the activity is destroyed, Koin is stopped, the preferences are cleared and the
 * night mode is reset, since these all outlive a test.
 */
package renrano.allvideodownloader.hdvideodownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.download.DownloadOptionsSheet;
import app.download.ui.ReportFragment;
import app.download.ui.SearchFragment;
import app.download.ui.SettingsFragment;
import app.network.ResultUtils;
import app.ui.PreferenceHelper;
import example.feedback.FeedbackServer;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ChangeDownloadLocationActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;

/**
 * The settings tab of a returning user's MainActivity: its rows, the download folder browser, the
 * search engine and the feedback form (sent to the local stand-in of the feedback server).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SettingsJobTest {

    /** Also forgets the settings made here: PreferenceHelper keeps one instance per process. */
    @After
    public void stopKoin() {
        // A live MainActivity stays in AppCompat's static list of activities, so the next test's
        // theme change would recreate it there.
        if (controller != null) {
            // Pause, stop and destroy, in lifecycle order. The field is then cleared, so a later
            // test that never calls main() skips this step.
            controller.pause().stop().destroy();
            controller = null;
        }
        // Koin's global context holds one started application at a time, so the next test's app
        // could not start while this one's still runs.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        // Settings made here are written through PreferenceHelper's single instance, so they are
        // cleared through it too. commit, unlike apply, finishes before the next test starts.
        PreferenceHelper.getInstance(ApplicationProvider.getApplicationContext()).prefs.edit().clear().commit();
        // The theme step sets dark mode for the whole process; this restores the unspecified
        // default for the next test.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    static void idle() {
        // A whole second of looper time per step, so work posted with delays of up to a second
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Idles the main looper (background work runs meanwhile) until done says so, at most 3 minutes. */
    static void until(String what, BooleanSupplier done) throws InterruptedException {
        // At most 180 s (180_000_000_000 ns). Each round idles a second of looper time, then
        // sleeps 20 ms so background threads get real time. done is asked once more for the
        // assertion, so a condition met at the deadline passes.
        for (long end = System.nanoTime() + 180_000_000_000L; System.nanoTime() < end && !done.getAsBoolean(); ) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * Depth-first search over every fragment and, for added ones, their child fragments. Returns
     * the first instance of type, or null when none matches; callers turn null into an assertion
     * failure.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            // Child managers are searched only for fragments that are added.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    static org.robolectric.android.controller.ActivityController<MainActivity> controller;

    /** MainActivity of a returning user, on its settings tab. */
    static MainActivity main() {
        Context context = ApplicationProvider.getApplicationContext();
        // Both flags false mark the language and onboarding screens as already seen, so setup goes
        // straight to the tabs. commit stores them before the activity reads them.
        context.getSharedPreferences("videoDownloadsHdVideoDownloaderApp", Context.MODE_PRIVATE).edit()
                .putBoolean("isLanguageScreenHdVideoDownloaderApp", false)
                .putBoolean("isOnBoardingScreenHdVideoDownloaderApp", false).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        // Page 2 is the settings tab; false skips the scroll animation.
        StartFlowTest.findPager(main.getWindow().getDecorView()).setCurrentItem(2, false);
        idle();
        return main;
    }

    static SettingsFragment settings(MainActivity main) {
        SettingsFragment settings = find(main.getSupportFragmentManager(), SettingsFragment.class);
        assertNotNull("settings tab", settings);
        return settings;
    }

    /** The device's network: online (it has the INTERNET capability) or not. */
    static void network(boolean online) {
        ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        // A new capabilities object replaces the active network's. Offline means an empty set of
        // capabilities, online means one holding only INTERNET.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Runs action, then waits until the folder list is loaded anew. */
    static void open(RecyclerView list, Runnable action) throws InterruptedException {
        // A reload is recognised by a new adapter object rather than a new count, so a reload that
        // keeps the same count is still seen.
        RecyclerView.Adapter before = list.getAdapter();
        action.run();
        until("folder list reloaded", () -> list.getAdapter() != before);
    }

    static String pref(String key) {
        // A key that was never stored reads as an empty string, which fails the equality checks
        // that use this.
        return PreferenceHelper.getInstance(ApplicationProvider.getApplicationContext()).prefs.getString(key, "");
    }

    @Test
    public void settingsRowsDoTheirJobs() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // 4096 zero bytes in the cache dir make the shown size end in KB (4096 / 1024 = 4). They
        // also leave a file whose removal can be checked.
        File junk = new File(app.getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[4096]);
        MainActivity main = main();
        SettingsFragment settings = settings(main);

        // Wi-Fi only: the row flips the switch and stores it.
        Finger.tap(settings.binding.rowC);
        // One tap on the row, not on the switch, both ticks the switch and stores isWifi as true.
        assertTrue(settings.binding.switchToggle.isChecked());
        assertTrue(PreferenceHelper.getInstance(app).prefs.getBoolean("isWifi", false));

        // The cache size is shown; clear cache, confirmed, empties the cache and shows 0 B.
        until("cache size shown", () -> settings.binding.titleText.getText().toString().endsWith("KB"));
        // update_button confirms the clear. The file is already gone when the tap's looper run
        // ends, but the label reaches 0 B only later, hence the wait.
        Finger.tap(settings.binding.rowA);
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.update_button));
        assertFalse(junk.exists());
        until("cache cleared", () -> settings.binding.titleText.getText().toString().equals("0 B"));

        // Clear cookies: confirmed, the browser's cookies are gone.
        android.webkit.CookieManager.getInstance().setCookie("https://videos.test", "session=1");
        Finger.tap(settings.binding.rowB);
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.update_button));
        // The cookie set just before is gone for the same URL, so the clear covered the browser's
        // cookie store.
        assertNull(android.webkit.CookieManager.getInstance().getCookie("https://videos.test"));

        // The three how-to sheets and the rate sheet.
        View[] rows = {settings.binding.rowG, settings.binding.rowH, settings.binding.rowF, settings.binding.rowK};
        // rows[i] must open the sheet tagged tags[i]. Each sheet is dismissed so the next tap
        // reaches the settings tab and not the sheet.
        String[] tags = {"onBoardingInsta_fragment", "onBoardingTwitter_fragment", "onBoardingDownload_fragment", "rate_us_fragment"};
        for (int i = 0; i < rows.length; i++) {
            Finger.tap(rows[i]);
            idle();
            androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertNotNull(tags[i], sheet);
            sheet.dismiss();
        }

        // The disclaimer, and the downloaded files (with media access).
        Finger.tap(settings.binding.rowQ);
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        // The dialog's text must equal the disclaimer string exactly; action_edit_ then closes it.
        assertEquals(main.getString(R.string.disclaimer_text), ((android.widget.TextView) disclaimer.findViewById(R.id.tv_content)).getText().toString());
        Finger.tap(disclaimer.findViewById(R.id.action_edit_));
        assertFalse(disclaimer.isShowing());
        // Media read access is granted before the tap, so rowI opens the downloaded files screen
        // directly.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        Finger.tap(settings.binding.rowI);
        assertEquals(renrano.allvideodownloader.hdvideodownloaderapp.activity.MediaActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Privacy page and share.
        Finger.tap(settings.binding.rowJ);
        // The privacy row starts an intent whose data is the policy page's address.
        assertEquals("https://policy-site.example/home", shadowOf(main).getNextStartedActivity().getDataString());
        Finger.tap(settings.binding.rowO);
        // Share goes through a system chooser and not straight to one app.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // Theme: dark chosen, applied and remembered.
        Finger.tap(settings.binding.rowN);
        // Dark is picked and confirmed: the night mode is set for the whole process, and the
        // choice is stored under its label.
        Dialog themes = ShadowDialog.getLatestDialog();
        Finger.tap(themes.findViewById(R.id.rb_theme_dark));
        Finger.tap(themes.findViewById(R.id.btn_theme_ok));
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
        assertEquals("Dark mode", PreferenceHelper.getInstance(app).getSelectedTheme());
        // Changing the night mode recreates the activity. After idling, controller.get() returns
        // the new instance, whose settings fragment is also new, so the old binding must not be
        // used again.
        idle();
        MainActivity recreated = controller.get();
        SettingsFragment again = settings(recreated);

        // Language: a new choice is stored and MainActivity starts again.
        Finger.tap(again.binding.rowM);
        RecyclerView languages = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(2131362999);
        // Position 1 is the second entry of language_names, and that name is what gets stored as
        // selectedLanguage.
        Finger.tap(languages.findViewHolderForAdapterPosition(1).itemView);
        idle();
        // The new language finishes this activity and starts MainActivity again.
        Intent restart = shadowOf(recreated).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(recreated.isFinishing());
        assertEquals(app.getResources().getStringArray(R.array.language_names)[1], pref("selectedLanguage"));
    }

    /**
     * The private-folder row opens its lock screen, the browser row switches tabs, and a low rating
     * asks for feedback and opens its form.
     */
    @Test
    public void privateFolderAndBrowserRowsAndALowRatingReachTheirScreens() throws Exception {
        MainActivity main = main();
        SettingsFragment settings = settings(main);
        androidx.viewpager2.widget.ViewPager2 pager = StartFlowTest.findPager(main.getWindow().getDecorView());
        Finger.tap(settings.binding.rowR);
        idle();
        // The PIN lock screen is added under the tag loadPrivate. Popping it brings the tabs back,
        // so the next row is on screen for Finger.tap.
        assertTrue("the lock screen", main.getSupportFragmentManager().findFragmentByTag("loadPrivate") instanceof app.download.ui.PinLockFragment);
        main.getSupportFragmentManager().popBackStackImmediate();
        Finger.tap(settings.binding.rowP);
        idle();
        // The browser row moves the pager to page 0. It is set back to 2 because Finger.tap fails
        // on rows that are not on screen.
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(2, false);

        Finger.tap(settings.binding.rowK);
        DownloadOptionsSheet rate = (DownloadOptionsSheet) main.getSupportFragmentManager().findFragmentByTag("rate_us_fragment");
        // A rating as low as the second option turns the confirm button into the feedback action,
        // as its text shows.
        Finger.tap((View) rate.binding.option2Image);
        com.google.android.material.button.MaterialButton send = (com.google.android.material.button.MaterialButton) rate.binding.confirmButton;
        assertEquals(main.getString(R.string.rate_feedback), send.getText().toString());
        Finger.tap(send);
        idle();
        // Sending opens ReportFragment, which is searched for anywhere in the fragment tree.
        assertNotNull("feedback screen", find(main.getSupportFragmentManager(), ReportFragment.class));
    }

    @Test
    public void chosenFolderIsWhereANewDownloadIsWritten() throws Exception {
        // Robolectric's shared storage at a path shaped like /storage/emulated/0 (three segments).
        Path storage = Files.createTempDirectory(Paths.get("/tmp"), "b9").resolve("0");
        // The folder to be chosen exists and is empty before the browser opens; mkdirs returns
        // false if it could not make it.
        File movies = storage.resolve("Download/All Video Downloader/Movies").toFile();
        assertTrue(movies.mkdirs());
        // Both storage roots point at the temporary tree, so the browser lists only what the test
        // made.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        MainActivity main = main();
        SettingsFragment settings = settings(main);
        // Media read access is granted before the tap, so rowD opens the browser instead of asking
        // for it first.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO");

        Finger.tap(settings.binding.rowD);
        Intent toLocation = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangeDownloadLocationActivity.class.getName(), toLocation.getComponent().getClassName());
        ChangeDownloadLocationActivity location =
                Robolectric.buildActivity(ChangeDownloadLocationActivity.class, toLocation).setup().get();
        RecyclerView list = (RecyclerView) location.binding.videoListRV;
        // A single folder is listed at the start, and the tap below opens it.
        until("folders listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        android.view.ViewGroup trail = (android.view.ViewGroup) location.binding.breadcrumbLayout;
        // Opening the only listed folder leaves the list empty, as Movies is, and the trail with
        // three entries; the third is the one tapped later to come back.
        open(list, () -> Finger.tap(list.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(3, trail.getChildCount());

        // A blank name is refused with the code's message; a new folder made inside Movies opens,
        // then the trail is tapped back to Movies.
        Finger.tap((View) location.binding.backIv);
        // backIv opens the new-folder name dialog, and btn_cancel is the button that submits the
        // name.
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        android.widget.EditText name = nameDialog.findViewById(R.id.et_folder_name);
        // Three spaces count as blank: the field shows the error, the dialog stays open and Movies
        // stays empty.
        name.setText("   ");
        Finger.tap(nameDialog.findViewById(R.id.btn_cancel));
        assertEquals("Please enter valid name", String.valueOf(name.getError()));
        assertTrue(nameDialog.isShowing());
        assertEquals(0, movies.list().length);
        // A valid name creates Clips inside Movies, closes the dialog and opens the new folder,
        // which adds a fourth trail entry.
        name.setText("Clips");
        Finger.tap(nameDialog.findViewById(R.id.btn_cancel));
        assertFalse(nameDialog.isShowing());
        assertTrue(new File(movies, "Clips").isDirectory());
        assertEquals(4, trail.getChildCount());
        // The code lists the folders twice (before and after it opens the new one): both come in.
        Thread.sleep(300);
        idle();
        // The trail's smooth scroll to its end ends at the next frame, which Robolectric draws
        // only when asked; until then the trail takes a touch as a drag.
        ((View) location.binding.currentPath).computeScroll();
        // Trail entry index 2 returns to Movies: the trail drops back to three entries and the
        // list shows its one folder, Clips.
        open(list, () -> Finger.tap(trail.getChildAt(2)));
        assertEquals(3, trail.getChildCount());
        until("Movies listed", () -> list.getAdapter().getItemCount() == 1);

        // select finishes the browser and stores the folder it shows as downloadLocation.
        Finger.tap((View) location.binding.select);
        assertTrue(location.isFinishing());
        assertEquals(movies.getAbsolutePath(), pref("downloadLocation"));

        // The settings row shows the new folder, and a download queued now is written there.
        controller.pause().resume();
        assertEquals(movies.getAbsolutePath(), settings.binding.textValue.getText().toString());
        InProgressFragment inProgress = new InProgressFragment();
        // The fragment is added without a container; commitNow attaches it at once so
        // startBucketDownload can run on it.
        main.getSupportFragmentManager().beginTransaction().add(inProgress, "inProgress").commitNow();
        inProgress.startBucketDownload(new DownloadBucket(7, "https://videos.test/a.mp4", "clip.mp4",
                "MP4_TYPE_URL", true, "videos.test", null, null, null, false, null, "https://videos.test/", false, null));
        // Starting the download starts a service whose intent names the folder to write to, and
        // that must be the chosen Movies path.
        Intent service = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedService();
        assertEquals(movies.getAbsolutePath(), service.getStringExtra("download_file_path"));
    }

    /** The permission screen the activity started answers with these results. */
    static void answer(MainActivity main, int... results) {
        // Answers the permission request the activity started, as the system screen would. It
        // sends the names from the last request and one result per name, 0 for granted and -1 for
        // denied, as PackageManager defines them.
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // RESULT_OK with that data hands the results back to the activity's request; the idle lets
        // it react.
        shadowOf(main).receiveResult(request, android.app.Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void folderRowAsksForMediaAccessFirst() throws Exception {
        MainActivity main = main();
        Finger.tap(settings(main).binding.rowD);
        // All three media permissions are asked for together and in this order, which is the order
        // answer's results follow.
        assertEquals(java.util.Arrays.asList("android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"),
                java.util.Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));

        // Denied: nothing opens; the dialog's OK asks again.
        answer(main, -1, -1, -1);
        // All denied: nothing is started, and the dialog's positive button asks for them again,
        // which answer then consumes.
        assertNull(shadowOf(main).getNextStartedActivity());
        Finger.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        idle();

        // Access to selected photos and videos only is enough to open the folder browser.
        answer(main, 0, -1, -1);
        // Granting only the first one, READ_MEDIA_VISUAL_USER_SELECTED (0, -1, -1), is enough to
        // open the browser.
        assertEquals(ChangeDownloadLocationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changedSearchEngineChangesTheSearchUrl() throws Exception {
        MainActivity main = main();
        // The network and the webview feature are set so that a search gets as far as choosing a
        // URL.
        network(true);
        shadowOf(main.getPackageManager()).setSystemFeature("android.software.webview", true);
        // The same SearchFragment instance is used for both searches, before and after the engine
        // changes.
        SearchFragment search = find(main.getSupportFragmentManager(), SearchFragment.class);
        StartFlowTest.findPager(main.getWindow().getDecorView()).setCurrentItem(0, false);
        idle();
        search.searchOrOpenUrl("cats");
        // The wait ends once the view model's LiveData holds any URL.
        until("default search", () -> search.getHomeViewModel().urlToLoad.getValue() != null);
        assertEquals("https://www.google.com/search?q=cats&tbm=vid", search.getHomeViewModel().urlToLoad.getValue());
        // Back from the browser the search opened, to the tabs.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();

        SettingsFragment settings = settings(main);
        StartFlowTest.findPager(main.getWindow().getDecorView()).setCurrentItem(2, false);
        idle();
        Finger.tap(settings.binding.rowL);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The second radio picks the second engine; OK stores it and updates the row's label.
        Finger.tap(dialog.findViewById(R.id.engine_radio_second));
        Finger.tap(dialog.findViewById(R.id.engine_ok_button));
        assertEquals("Bing", settings.binding.labelTwo.getText().toString());
        assertEquals("Bing", pref("selectedEngine"));

        StartFlowTest.findPager(main.getWindow().getDecorView()).setCurrentItem(0, false);
        idle();
        search.searchOrOpenUrl("cats");
        // urlToLoad still holds the first URL until the new search sets it, so the wait looks for
        // the new engine's host.
        until("Bing search", () -> search.getHomeViewModel().urlToLoad.getValue().toString().contains("bing"));
        assertEquals("https://www.bing.com/videos/search?q=cats", search.getHomeViewModel().urlToLoad.getValue());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void feedbackIsRefusedUntilDescribedThenReachesTheServer() throws Exception {
        FeedbackServer server = new FeedbackServer();
        // The server's address goes into feedback.baseUrl and ResultUtils.retrofit is cleared
        // before the screen opens. The finally block undoes both and stops the server, however the
        // test ends.
        System.setProperty("feedback.baseUrl", server.baseUrl());
        ResultUtils.retrofit = null;
        try {
            MainActivity main = main();
            Finger.tap(settings(main).binding.rowE);
            idle();
            ReportFragment report = find(main.getSupportFragmentManager(), ReportFragment.class);
            assertNotNull("feedback screen", report);

            // Nothing chosen, then a description of 14 characters once trimmed: both refused.
            assertEquals(View.GONE, report.binding.labelText.getVisibility());
            Finger.tap(report.binding.okButton);
            assertEquals(View.VISIBLE, report.binding.labelText.getVisibility());
            Finger.tap(report.binding.secondCheckBox);
            // Trimmed, this text has 14 characters. Setting it hides the label, but OK shows it
            // again, so 14 is refused while the 15 characters used below pass.
            report.binding.descriptionText.setText("   Video fails 14   ");
            assertEquals(View.GONE, report.binding.labelText.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Finger.tap(report.binding.okButton);
            assertEquals(View.VISIBLE, report.binding.labelText.getVisibility());

            // A valid form while offline: the no-connection dialog, nothing sent.
            network(false);
            report.binding.descriptionText.setText("Video fails 15!");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Dialog before = ShadowDialog.getLatestDialog();
            Finger.tap(report.binding.okButton);
            assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before);
            ShadowDialog.getLatestDialog().dismiss();
            Thread.sleep(300);
            assertTrue(server.received().isEmpty());

            // Reset clears the form; it is filled again and sent online.
            Finger.tap(report.binding.resetButton);
            // Reset unticks the boxes and empties the description.
            assertFalse(report.binding.secondCheckBox.isChecked());
            assertEquals(0, report.binding.descriptionText.getText().length());
            network(true);
            Finger.tap(report.binding.secondCheckBox);
            Finger.tap(report.binding.fifthCheckBox);
            report.binding.descriptionText.setText("Video fails 15!");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Finger.tap(report.binding.okButton);
            // Boxes two and five ticked and a 15-character description, sent while online, arrive
            // at the server as one form.
            until("feedback stored", () -> server.received().size() == 1);
            Map<String, String> form = server.received().get(0);
            // The code sends the boxes in the order one, eight, five, seven, four, three, two, six.
            assertEquals("[false,false,true,false,false,false,true,false]", form.get("title"));
            assertEquals("Video fails 15!", form.get("description"));
            assertEquals("renrano.allvideodownloader.hdvideodownloaderapp", form.get("package_name"));
            // The success answer clears the form (off Android, Retrofit answers on OkHttp's thread,
            // so only its first step, unticking the boxes, is waited for).
            until("answer handled", () -> !report.binding.fifthCheckBox.isChecked());
        } finally {
            System.clearProperty("feedback.baseUrl");
            ResultUtils.retrofit = null;
            server.stop();
        }
    }
}
