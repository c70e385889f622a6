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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.download.ui.InstagramFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityLoginInstagram;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import sites.SocialSites;

/** Instagram: the sign-in cookies, a post or reel link, the site's post JSON and the download of its media. */
@RunWith(RobolectricTestRunner.class)
public class InstagramDownloadTest {

    @Before
    public void sites() throws Exception {
        Sites.point();
    }

    @After
    public void stop() throws Exception {
        Sites.unpoint();
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** The login WebView's page-finished callback keeps the session cookies the site has set. */
    static void signIn() {
        ActivityLoginInstagram login = Robolectric.buildActivity(ActivityLoginInstagram.class).setup().get();
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("https://www.instagram.com", "csrftoken=standin-csrf");
        cookies.setCookie("https://www.instagram.com", "ds_user_id=4242");
        cookies.setCookie("https://www.instagram.com", "sessionid=4242%3Astandin");
        WebView web = (WebView) login.binding.tertiary;
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.instagram.com/");
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    static InstagramFragment open(MainActivity main) throws Exception {
        Sites.mainFragment(main).getViewModel().openInstagram.setValue(true);
        return Sites.await(() -> Sites.find(main, InstagramFragment.class));
    }

    static void submit(InstagramFragment fragment, String link) {
        fragment.binding.urlEditText.setText(link);
        fragment.binding.openInstagramButton.performClick();
    }

    /** The download is finished when the screen offers the saved file in its sheet. */
    static File finished(String name) throws Exception {
        ShadowDialog.reset();
        return Sites.await(() -> {
            Dialog sheet = ShadowDialog.getLatestDialog();
            return sheet != null && sheet.isShowing() ? Sites.downloaded(name) : null;
        });
    }

    @Test
    public void postAndReelLinksDownloadTheirMedia() throws Exception {
        signIn();
        MainActivity main = Sites.main();
        InstagramFragment fragment = open(main);
        assertNotNull("InstagramFragment opened", fragment);
        // Signed in, the screen shows the site's stories tray (one account in the stand-in's store).
        assertNotNull("stories tray", Sites.await(() -> fragment.binding.storiesRecyclerView.getAdapter() != null
                && fragment.binding.storiesRecyclerView.getAdapter().getItemCount() == 1));

        submit(fragment, "https://www.instagram.com/p/Cstandin01/?igsh=share");
        File photo = finished("standin_photo_01.jpg");
        assertNotNull("photo downloaded", photo);
        assertArrayEquals(SocialSites.mediaBytes("https://scontent.cdninstagram.com/v/t51/standin_photo_01.jpg"),
                Files.readAllBytes(photo.toPath()));

        submit(fragment, "https://www.instagram.com/reel/Cstandin02/");
        File reel = finished("standin_reel_02.mp4");
        assertNotNull("reel downloaded", reel);
        assertArrayEquals(SocialSites.mediaBytes("https://scontent.cdninstagram.com/v/t50/standin_reel_02.mp4"),
                Files.readAllBytes(reel.toPath()));
        assertEquals(View.GONE, fragment.binding.loadingView.getVisibility());
    }

    @Test
    public void otherSitesAndStoryLinksAreRefused() throws Exception {
        signIn();
        MainActivity main = Sites.main();
        InstagramFragment fragment = open(main);
        submit(fragment, "https://twitter.com/standin/status/1700000000000000001");
        assertEquals("Please enter valid URL for download facebook posts, try different URL.", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Story links are kept for later, not fetched.
        submit(fragment, "https://www.instagram.com/stories/standin.user/1/");
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals("https://www.instagram.com/stories/standin.user/1/", main.getSharedPreferences("videoDownloadsHdVideoDownloaderApp",
                Context.MODE_PRIVATE).getString("instagramLinkHdVideoDownloaderApp", null));
        Sites.idle(2_000);
        assertNull(Sites.downloaded("standin_photo_01.jpg"));
        assertFalse(new File(android.os.Environment.getExternalStorageDirectory(), "Download/All Video Downloader").exists()
                && new File(android.os.Environment.getExternalStorageDirectory(), "Download/All Video Downloader").list().length > 0);
    }
}
