/*
 * Drives the Instagram screen end to end under Robolectric, with each test's HTTPS calls routed to
 * the local SocialSites server. The flow is signIn, which replays the login activity with session
 * cookies, then Sites.main, then open, which switches the main fragment to the Instagram fragment.
 * submit types a link and taps the button. Results are polled with Sites.await as saved files in
 * the download folder, dialogs, toasts or preference values, and media is compared byte for byte
 * with SocialSites.mediaBytes.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.social;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.download.ui.InstagramFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.Finger;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityLoginInstagram;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelItemInstagramStory;
import sites.SocialSites;

/** Instagram: the sign-in cookies, a post or reel link, the site's post JSON and the download of its media. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class InstagramDownloadTest {

    /**
     * Sites.point starts SocialSites and installs its system properties and a default SSLContext
     * that trusts it, so this must run before any activity is built and starts fetching.
     */
    @Before
    public void sites() throws Exception {
        Sites.point();
    }

    @After
    public void stop() throws Exception {
        Sites.unpoint();
        // Koin's global context is process-wide, so it is stopped here and each test starts with
        // none.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** The login WebView's page-finished callback keeps the session cookies the site has set. */
    static void signIn() {
        // setup() runs the activity through resume, so the WebView and its client exist before the
        // cookies are read.
        ActivityLoginInstagram login = Robolectric.buildActivity(ActivityLoginInstagram.class).setup().get();
        CookieManager cookies = CookieManager.getInstance();
        // The cookies go into the shared CookieManager before the page-finished callback, because
        // that callback reads them from there.
        cookies.setCookie("https://www.instagram.com", "csrftoken=standin-csrf");
        cookies.setCookie("https://www.instagram.com", "ds_user_id=4242");
        cookies.setCookie("https://www.instagram.com", "sessionid=4242%3Astandin");
        WebView web = (WebView) login.binding.tertiary;
        // Robolectric's WebView loads no real page, so the client's callback is called directly
        // with the home page URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.instagram.com/");
        // The login only finishes with RESULT_OK once it has kept the session; a missing cookie
        // would leave it open and fail here.
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    static InstagramFragment open(MainActivity main) throws Exception {
        // Setting the view model's openInstagram flag makes the main fragment show the Instagram
        // screen. Sites.find also searches child managers, so a nested fragment is found too.
        Sites.mainFragment(main).getViewModel().openInstagram.setValue(true);
        return Sites.await(() -> Sites.find(main, InstagramFragment.class));
    }

    static void submit(InstagramFragment fragment, String link) {
        fragment.binding.urlEditText.setText(link);
        // Finger.tap on the button submits whatever text is in urlEditText at that moment.
        Finger.tap(fragment.binding.openInstagramButton);
    }

    /** The download is finished when the screen offers the saved file in its sheet. */
    static File finished(String name) throws Exception {
        // Resetting first means an older sheet cannot count, so only a sheet shown after this call
        // ends the wait.
        ShadowDialog.reset();
        return Sites.await(() -> {
            Dialog sheet = ShadowDialog.getLatestDialog();
            // Returns null until the sheet is showing and the named file exists, so await keeps
            // polling. A missing file after three minutes gives null.
            return sheet != null && sheet.isShowing() ? Sites.downloaded(name) : null;
        });
    }

    @Test
    public void postAndReelLinksWithAndWithoutWwwDownloadTheirMedia() throws Exception {
        signIn();
        MainActivity main = Sites.main();
        InstagramFragment fragment = open(main);
        assertNotNull("InstagramFragment opened", fragment);
        // Signed in, the screen shows the site's stories tray (the accounts with stories).
        assertNotNull("stories tray", Sites.await(() -> fragment.binding.storiesRecyclerView.getAdapter() != null
                && fragment.binding.storiesRecyclerView.getAdapter().getItemCount() > 0));

        // A link on the bare host takes the same path as one on www., and the next link still works.
        submit(fragment, "https://instagram.com/reel/Cstandin02/");
        // The saved name is the media URL's last path segment, which is why the reel is looked for
        // as standin_reel_02.mp4.
        File reel = finished("standin_reel_02.mp4");
        assertNotNull("reel downloaded", reel);
        assertArrayEquals(SocialSites.mediaBytes("https://scontent.cdninstagram.com/v/t50/standin_reel_02.mp4"),
                Files.readAllBytes(reel.toPath()));

        // The ?igsh=share query must not stop the post from being recognised.
        submit(fragment, "https://www.instagram.com/p/Cstandin01/?igsh=share");
        File photo = finished("standin_photo_01.jpg");
        assertNotNull("photo downloaded", photo);
        assertArrayEquals(SocialSites.mediaBytes("https://scontent.cdninstagram.com/v/t51/standin_photo_01.jpg"),
                Files.readAllBytes(photo.toPath()));
        // After both downloads the loading view must be hidden again, not left spinning.
        assertEquals(View.GONE, fragment.binding.loadingView.getVisibility());
        // The progress has its own line: the screen's instruction keeps its words.
        assertEquals(main.getString(R.string.insta_screen_intro), fragment.binding.titleText.getText().toString());
    }

    @Test
    public void aStoryAndACarouselDownload() throws Exception {
        // This run's own account with a story, and its own carousel post.
        String story = SocialSites.media("https://scontent.cdninstagram.com/v/t51/run_story_a.jpg", 3333);
        // The story and post are registered before signIn so the tray, loaded once signed in,
        // already includes this account.
        SocialSites.instagramStory("run.account", story);
        String[] carousel = {SocialSites.media("https://scontent.cdninstagram.com/v/t51/run_carousel_a.jpg", 4444),
                SocialSites.media("https://scontent.cdninstagram.com/v/t50/run_carousel_b.mp4", 5555)};
        SocialSites.instagramPost("Crun00carousel", "run.account", "Two files", carousel);
        signIn();
        InstagramFragment fragment = open(Sites.main());
        RecyclerView tray = fragment.binding.storiesRecyclerView;
        // Scans the tray's laid-out children for the account's label. Null means not yet shown, so
        // the poll repeats.
        View account = Sites.await(() -> {
            for (int i = 0; i < tray.getChildCount(); i++) {
                if (((TextView) tray.getChildAt(i).findViewById(R.id.text_vstop_note)).getText().toString().equals("run.account")) {
                    return tray.getChildAt(i);
                }
            }
            return null;
        });
        assertNotNull("the account in the tray", account);
        Finger.tap(account);
        RecyclerView stories = fragment.binding.storyList;
        // Waits for exactly one tile, the account's single story.
        View tile = Sites.await(() -> stories.getChildCount() == 1 ? stories.getChildAt(0) : null);
        assertNotNull("the account's story", tile);
        Finger.tap(tile.findViewById(R.id.downloadIvFB));
        // A photo story is saved as story_<its id>.png, the name the tile checks.
        String id = ((ModelItemInstagramStory) ((java.util.List<?>) fragment.adHelper.items).get(0)).getId();
        File saved = Sites.await(() -> {
            File f = Sites.downloaded("story_" + id + ".png");
            // The length check keeps a partly written file from being read; the poll only ends at
            // the full 3333 bytes.
            return f != null && f.length() == 3333 ? f : null;
        });
        assertNotNull("story downloaded", saved);
        assertArrayEquals(SocialSites.mediaBytes(story), Files.readAllBytes(saved.toPath()));
        // Saved, the tile offers share and delete instead of the download.
        assertNotNull(Sites.await(() -> stories.getChildAt(0).findViewById(R.id.downloadLayout).isShown() ? true : null));

        // Every file of a carousel is saved.
        submit(fragment, "https://www.instagram.com/p/Crun00carousel/");
        for (String url : carousel) {
            // Each file is named by its URL's last segment, e.g. run_carousel_a.jpg and
            // run_carousel_b.mp4.
            File file = Sites.await(() -> Sites.downloaded(url.substring(url.lastIndexOf('/') + 1)));
            assertNotNull(url + " downloaded", file);
            // The file can exist before it is complete, so the comparison waits until its length
            // matches the expected bytes.
            assertArrayEquals(SocialSites.mediaBytes(url), Files.readAllBytes(Sites.await(() ->
                    file.length() == SocialSites.mediaBytes(url).length ? file : null).toPath()));
        }
        // A carousel file that the site no longer has (404) is reported to the user.
        SocialSites.instagramPost("Crun00gone", "run.account", "One gone",
                SocialSites.media("https://scontent.cdninstagram.com/v/t51/run_kept_a.jpg", 1111),
                "https://scontent.cdninstagram.com/v/t50/run_gone_b.mp4");
        // Cleared so that a toast from the carousel above cannot satisfy the check.
        ShadowToast.reset();
        submit(fragment, "https://www.instagram.com/p/Crun00gone/");
        // String.valueOf turns a missing toast into "null", so contains is safe while nothing has
        // been shown yet.
        assertNotNull("failure shown", Sites.await(() ->
                String.valueOf(ShadowToast.getTextOfLatestToast()).contains("HTTP 404") ? true : null));
    }

    /** Logging out clears the web session, so the Facebook screen then opens signed out too. */
    @Test
    public void logOutThenTheFacebookScreenOpensSignedOut() throws Exception {
        signIn();
        MainActivity main = Sites.main();
        InstagramFragment fragment = open(main);
        Finger.tap(fragment.binding.loginSwitch);
        // The default true means a missing key also fails; only an explicit false passes.
        assertFalse(app.ui.StoriesStorage.prefs.getBoolean("instagramLogInHdVideoDownloaderApp", true));
        assertNotNull("FacebookFragment opened", FacebookDownloadTest.open(main));
        // Checked after the Facebook screen has opened, so its signed-out flag reflects the
        // cleared session.
        assertFalse(app.ui.StoriesStorage.prefs.getBoolean("fbLogInHdVideoDownloaderApp", true));
    }

    @Test
    public void otherSitesAndStoryLinksAreRefused() throws Exception {
        signIn();
        MainActivity main = Sites.main();
        InstagramFragment fragment = open(main);
        // A link of another site is refused at once with this exact toast, before any fetch.
        submit(fragment, "https://twitter.com/standin/status/1700000000000000001");
        assertEquals("Please enter a valid Instagram post or reel link.", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Story links are kept for later, not fetched.
        submit(fragment, "https://www.instagram.com/stories/standin.user/1/");
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The story link is stored under this key in videoDownloadsHdVideoDownloaderApp rather
        // than fetched.
        assertEquals("https://www.instagram.com/stories/standin.user/1/", main.getSharedPreferences("videoDownloadsHdVideoDownloaderApp",
                Context.MODE_PRIVATE).getString("instagramLinkHdVideoDownloaderApp", null));
        // Two seconds of looper time let any fetch that had started finish, so the absence checks
        // below mean something.
        Sites.idle(2_000);
        assertNull(Sites.downloaded("standin_photo_01.jpg"));
        // Passes when the download folder is missing or empty: nothing at all was saved.
        assertFalse(new File(android.os.Environment.getExternalStorageDirectory(), "Download/All Video Downloader").exists()
                && new File(android.os.Environment.getExternalStorageDirectory(), "Download/All Video Downloader").list().length > 0);
    }
}
