/*
 * Drives the X screen end to end under Robolectric, with HTTPS going to the local SocialSites
 * server. signIn replays ActivityXLogin's wait for cookies. openTwitter or the home grid's tile
 * opens TwitterFragment, and submit types into urlInput and taps primaryButton. A successful link
 * ends in a PostDownloadDialog whose image URLs or video streams are checked, then downloads are
 * compared byte for byte with SocialSites.mediaBytes. TwitterManager's session fields live across
 * tests, so teardown clears them.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.social;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.CookieManager;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.download.PostDownloadDialog;
import app.download.ui.TwitterFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.Finger;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityXLogin;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.xTwitter.TwitterManager;
import sites.SocialSites;

/** X: the home grid's tile, the sign-in sheet and cookies, a tweet link, TweetDetail, the post sheet and the download of its media. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class TwitterDownloadTest {
    /**
     * A tweet whose post has two photos, F1birdsA.jpg and F1birdsB.jpg.
     */
    static final String PHOTOS = "https://twitter.com/standin/status/1700000000000000001";

    @Before
    public void sites() throws Exception {
        Sites.point();
    }

    @After
    public void stop() throws Exception {
        Sites.unpoint();
        // TwitterManager.instance keeps its token and cookie for the whole JVM. Resetting both to
        // "" puts the next test back to signed out, the state the last test relies on.
        TwitterManager.instance.csrfToken = "";
        TwitterManager.instance.cookie = "";
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** ActivityXLogin waits for the site's auth_token, ct0 and twid cookies, then keeps them. */
    static void signIn() {
        ActivityXLogin login = Robolectric.buildActivity(ActivityXLogin.class).setup().get();
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("https://www.twitter.com", "auth_token=standin-auth");
        // With only auth_token set, eleven seconds of looper time must pass with the activity
        // still open: it waits for all three cookies.
        Sites.idle(11_000);
        assertTrue("still waiting for the other cookies", !login.isFinishing());
        cookies.setCookie("https://www.twitter.com", "ct0=standin-csrf");
        cookies.setCookie("https://www.twitter.com", "twid=u%3D42");
        // Once ct0 and twid are also present, a further 1.5 s is enough for the activity to
        // notice, keep them and finish.
        Sites.idle(1_500);
        assertTrue(login.isFinishing());
        // The csrf token kept is the ct0 cookie's value.
        assertEquals("standin-csrf", TwitterManager.instance.csrfToken);
    }

    static TwitterFragment openTwitter(MainActivity main) throws Exception {
        // Setting openTwitter on the main fragment's view model shows the X screen, which await
        // then finds.
        Sites.mainFragment(main).getViewModel().openTwitter.setValue(true);
        return Sites.await(() -> Sites.find(main, TwitterFragment.class));
    }

    static void submit(TwitterFragment fragment, String link) {
        ((AppCompatEditText) fragment.binding.urlInput).setText(link);
        Finger.tap((View) fragment.binding.primaryButton);
    }

    @Test
    public void tweetLinkShowsItsPhotosAndDownloadsThem() throws Exception {
        signIn();
        MainActivity main = Sites.main();
        TwitterFragment fragment = openTwitter(main);
        assertNotNull("TwitterFragment opened", fragment);
        submit(fragment, PHOTOS);

        // Polls until the latest dialog is a PostDownloadDialog holding both image URLs; any other
        // dialog or a shorter list keeps the poll going.
        PostDownloadDialog dialog = Sites.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof PostDownloadDialog && ((PostDownloadDialog) d).imageUrls.size() == 2 ? (PostDownloadDialog) d : null;
        });
        assertNotNull("post dialog with both photos", dialog);
        // The username shown comes from the TweetDetail response for this tweet.
        assertEquals("Stand-in Birds", dialog.contentBinding.usernameText.getText().toString());
        assertEquals(View.GONE, ((View) fragment.binding.loadingLayout).getVisibility());

        // Select-all is tapped before the action button, so both photos are downloaded, not just
        // one.
        Finger.tap(dialog.contentBinding.selectAllCheckBox);
        Finger.tap(dialog.contentBinding.actionButton);
        for (String name : new String[]{"F1birdsA.jpg", "F1birdsB.jpg"}) {
            File file = Sites.await(() -> Sites.downloaded(name));
            assertNotNull(name + " downloaded", file);
            // Each expected file is the media URL's last segment under pbs.twimg.com/media.
            assertArrayEquals(SocialSites.mediaBytes("https://pbs.twimg.com/media/" + name), Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void xTileAndASignedOutLinkLeadThroughTheSignInToTheVideoSizes() throws Exception {
        MainActivity main = Sites.main();
        // The home grid's fifth tile, "X-Twitter", opens the X screen.
        Sites.tapSiteTile(main, 4);
        TwitterFragment fragment = Sites.await(() -> Sites.find(main, TwitterFragment.class));
        assertNotNull("X screen opened", fragment);
        // Signed out, a link opens the sign-in sheet, whose button opens the X login page.
        ShadowDialog.reset();
        submit(fragment, "https://x.com/standin/status/1700000000000000002");
        Dialog sheet = Sites.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("sign-in sheet", sheet);
        Finger.tap(sheet.findViewById(R.id.btn_00d4));
        // getNextStartedActivity only records the intent; no activity runs, so signIn builds
        // ActivityXLogin itself next.
        assertEquals(ActivityXLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        signIn();
        // Signed in, the same link shows the post sheet with a row for each size of the video.
        Finger.tap((View) fragment.binding.primaryButton);
        PostDownloadDialog dialog = Sites.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof PostDownloadDialog && d.isShowing() ? (PostDownloadDialog) d : null;
        });
        assertNotNull("post sheet", dialog);
        RecyclerView rows = (RecyclerView) dialog.contentBinding.recyclerView;
        // Waits for both rows and for the second row's size text to be filled, which may arrive
        // after the rows.
        assertNotNull("sizes shown", Sites.await(() -> rows.getChildCount() == 2
                && ((TextView) rows.getChildAt(1).findViewById(R.id.size_text_0627)).length() > 0 ? true : null));
        // Rows follow the order of the post's video streams: 720x1280 first, then 320x568.
        assertEquals("720x1280", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_061f)).getText().toString());
        assertEquals("320x568", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_061f)).getText().toString());
        // Row 1 is tapped below, so its stream, index 1, gives the URL whose bytes are expected.
        String picked = dialog.post.getVideoStreams().get(1).getUrl();
        Finger.tap(rows.getChildAt(1));
        byte[] expected = SocialSites.mediaBytes(picked);
        File file = Sites.await(() -> {
            File f = Sites.downloaded("clip.mp4");
            // Waits for the full length so a file still being written is not compared.
            return f != null && f.length() == expected.length ? f : null;
        });
        assertNotNull("picked size downloaded", file);
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void linksOfOtherSitesAndRefusedRequestsShowNoPost() throws Exception {
        signIn();
        MainActivity main = Sites.main();
        TwitterFragment fragment = openTwitter(main);
        // Another site's link is ignored: nothing loads.
        submit(fragment, "https://www.instagram.com/p/Cstandin01/");
        // One second of looper time; loading never started, so it is still hidden.
        Sites.idle(1_000);
        assertEquals(View.GONE, ((View) fragment.binding.loadingLayout).getVisibility());
        // A session whose csrf header the site does not match is refused (403): the loading (from
        // 400 ms after the tap) ends, no post.
        TwitterManager.instance.csrfToken = "stale";
        submit(fragment, PHOTOS);
        // Idling 400 ms first lets the loading view appear, so the wait below sees it end rather
        // than the state before it began.
        Sites.idle(400);
        // await treats Boolean.FALSE as not yet, so this polls until the loading view is gone.
        assertNotNull(Sites.await(() -> ((View) fragment.binding.loadingLayout).getVisibility() == View.GONE));
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof PostDownloadDialog));
        // Without a session the link is not sent at all (the sign-in sheet opens instead).
        TwitterManager.instance.csrfToken = "";
        submit(fragment, PHOTOS);
        Sites.idle(1_000);
        assertEquals(View.GONE, ((View) fragment.binding.loadingLayout).getVisibility());
        // Neither refusal may leave a post sheet as the latest dialog.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof PostDownloadDialog));
    }
}
