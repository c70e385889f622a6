package renrano.allvideodownloader.hdvideodownloaderapp.social;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.webkit.CookieManager;

import androidx.appcompat.widget.AppCompatEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.download.PostDownloadDialog;
import app.download.ui.TwitterFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityXLogin;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.xTwitter.TwitterManager;
import sites.SocialSites;

/** X: sign-in cookies, a tweet link, TweetDetail, the post dialog and the download of its media. */
@RunWith(RobolectricTestRunner.class)
public class TwitterDownloadTest {
    static final String PHOTOS = "https://twitter.com/standin/status/1700000000000000001";

    @Before
    public void sites() throws Exception {
        Sites.point();
    }

    @After
    public void stop() throws Exception {
        Sites.unpoint();
        TwitterManager.instance.csrfToken = "";
        TwitterManager.instance.cookie = "";
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** ActivityXLogin waits for the site's auth_token, ct0 and twid cookies, then keeps them. */
    static void signIn() {
        ActivityXLogin login = Robolectric.buildActivity(ActivityXLogin.class).setup().get();
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("https://www.twitter.com", "auth_token=standin-auth");
        Sites.idle(11_000);
        assertTrue("still waiting for the other cookies", !login.isFinishing());
        cookies.setCookie("https://www.twitter.com", "ct0=standin-csrf");
        cookies.setCookie("https://www.twitter.com", "twid=u%3D42");
        Sites.idle(1_500);
        assertTrue(login.isFinishing());
        assertEquals("standin-csrf", TwitterManager.instance.csrfToken);
    }

    static TwitterFragment openTwitter(MainActivity main) throws Exception {
        Sites.mainFragment(main).getViewModel().openTwitter.setValue(true);
        return Sites.await(() -> Sites.find(main, TwitterFragment.class));
    }

    static void submit(TwitterFragment fragment, String link) {
        ((AppCompatEditText) fragment.binding.urlInput).setText(link);
        ((View) fragment.binding.primaryButton).performClick();
    }

    @Test
    public void tweetLinkShowsItsPhotosAndDownloadsThem() throws Exception {
        signIn();
        MainActivity main = Sites.main();
        TwitterFragment fragment = openTwitter(main);
        assertNotNull("TwitterFragment opened", fragment);
        submit(fragment, PHOTOS);

        PostDownloadDialog dialog = Sites.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof PostDownloadDialog && ((PostDownloadDialog) d).imageUrls.size() == 2 ? (PostDownloadDialog) d : null;
        });
        assertNotNull("post dialog with both photos", dialog);
        assertEquals("Stand-in Birds", dialog.contentBinding.usernameText.getText().toString());
        assertEquals(View.GONE, ((View) fragment.binding.loadingLayout).getVisibility());

        dialog.contentBinding.selectAllCheckBox.performClick();
        dialog.contentBinding.actionButton.performClick();
        for (String name : new String[]{"F1birdsA.jpg", "F1birdsB.jpg"}) {
            File file = Sites.await(() -> Sites.downloaded(name));
            assertNotNull(name + " downloaded", file);
            assertArrayEquals(SocialSites.mediaBytes("https://pbs.twimg.com/media/" + name), Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void videoTweetListsItsStreamsAndDownloadsThePickedOne() throws Exception {
        signIn();
        TwitterFragment fragment = openTwitter(Sites.main());
        submit(fragment, "https://x.com/standin/status/1700000000000000002");
        PostDownloadDialog dialog = Sites.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof PostDownloadDialog ? (PostDownloadDialog) d : null;
        });
        assertNotNull("post dialog", dialog);
        // The two mp4 variants are offered (the playlist is not).
        assertEquals(2, dialog.videoAdapter.getItemCount());
        String picked = dialog.post.getVideoStreams().get(0).getUrl();
        Sites.clickRow(dialog.contentBinding.recyclerView, 0);
        File file = Sites.await(() -> Sites.downloaded("clip.mp4"));
        assertNotNull("video downloaded", file);
        byte[] expected = SocialSites.mediaBytes(picked);
        assertNotNull(Sites.await(() -> file.length() == expected.length));
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void linksOfOtherSitesAndRefusedRequestsShowNoPost() throws Exception {
        signIn();
        MainActivity main = Sites.main();
        TwitterFragment fragment = openTwitter(main);
        // Another site's link is ignored: nothing loads.
        submit(fragment, "https://www.instagram.com/p/Cstandin01/");
        Sites.idle(1_000);
        assertEquals(View.GONE, ((View) fragment.binding.loadingLayout).getVisibility());
        // A session whose csrf header the site does not match is refused (403): the loading ends, no post.
        TwitterManager.instance.csrfToken = "stale";
        submit(fragment, PHOTOS);
        Sites.idle(500);
        assertEquals(View.VISIBLE, ((View) fragment.binding.loadingLayout).getVisibility());
        assertNotNull(Sites.await(() -> ((View) fragment.binding.loadingLayout).getVisibility() == View.GONE));
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof PostDownloadDialog));
        // Without a session the link is not sent at all.
        TwitterManager.instance.csrfToken = "";
        submit(fragment, PHOTOS);
        Sites.idle(1_000);
        assertEquals(View.GONE, ((View) fragment.binding.loadingLayout).getVisibility());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof PostDownloadDialog));
    }
}
