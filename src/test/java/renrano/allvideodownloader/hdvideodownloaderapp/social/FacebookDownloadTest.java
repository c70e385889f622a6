package renrano.allvideodownloader.hdvideodownloaderapp.social;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.webkit.CookieManager;
import android.webkit.WebView;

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

import app.download.ui.FacebookFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.Finger;
import app.ui.AppUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityFbLogin;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader.FacebookData;
import sites.SocialSites;

/** Facebook: the sign-in cookies, a video link, the page's SD/HD links with their sizes and picture. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class FacebookDownloadTest {
    static final String SD = "https://video.xx.fbcdn.net/v/t42/standin_sd_1234567890.mp4";
    static final String HD = "https://video.xx.fbcdn.net/v/t42/standin_hd_1234567890.mp4";

    @Before
    public void sites() throws Exception {
        Sites.point();
    }

    @After
    public void stop() throws Exception {
        Sites.unpoint();
        CookieManager.getInstance().removeAllCookies(null);
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** The login WebView keeps the cookies the site set once its page has finished. */
    static void signIn() throws Exception {
        ActivityFbLogin login = Robolectric.buildActivity(ActivityFbLogin.class).setup().get();
        CookieManager.getInstance().setCookie("https://www.facebook.com", "c_user=100042");
        CookieManager.getInstance().setCookie("https://www.facebook.com", "xs=42%3Astandin");
        WebView web = (WebView) login.binding.tertiary;
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.facebook.com/");
        String kept = login.getSharedPreferences("videoDownloadsHdVideoDownloaderApp", Context.MODE_PRIVATE)
                .getString("FbCookiesIdHdVideoDownloaderApp", "");
        assertTrue(kept, kept.contains("c_user=100042"));
        // The page's cookie watch marks the user signed in and closes the page.
        assertEquals(Boolean.TRUE, Sites.await(() -> app.ui.StoriesStorage.prefs != null
                && app.ui.StoriesStorage.prefs.getBoolean("fbLogInHdVideoDownloaderApp", false)));
    }

    static FacebookFragment open(MainActivity main) throws Exception {
        Sites.mainFragment(main).getViewModel().openFacebook.setValue(true);
        return Sites.await(() -> Sites.find(main, FacebookFragment.class));
    }

    static FacebookData fetch(FacebookFragment fragment, String link) throws Exception {
        return (FacebookData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> fragment.fetchFacebookData(link, continuation));
    }

    static void submit(FacebookFragment fragment, String link) {
        fragment.binding.urlEditText.setText(link);
        Finger.tap((View) fragment.binding.submitButton);
    }

    static String text(Dialog sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    /** Submits the link and waits for the quality sheet. */
    static Dialog qualitySheet(FacebookFragment fragment, String link) throws Exception {
        ShadowDialog.reset();
        submit(fragment, link);
        return Sites.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.btnDownload) != null ? d : null;
        });
    }

    static File saved(String name, byte[] bytes) throws Exception {
        return Sites.await(() -> {
            File f = Sites.downloaded(name);
            return f != null && f.length() == bytes.length ? f : null;
        });
    }

    @Test
    public void pastedLinkDownloadsSdOrHdAsPickedEachUnderItsOwnName() throws Exception {
        signIn();
        FacebookFragment fragment = open(Sites.main());
        String link = "https://m.facebook.com/standin/videos/1234567890/";
        Dialog sheet = qualitySheet(fragment, link);
        assertNotNull("HD/SD sheet", sheet);
        // The HD row comes first with the HD size, the SD row with the SD size.
        byte[] sd = SocialSites.mediaBytes(SD);
        byte[] hd = SocialSites.mediaBytes(HD);
        assertEquals(AppUtils.formatFileSize(hd.length), text(sheet, R.id.tvFirst));
        assertEquals(AppUtils.formatFileSize(sd.length), text(sheet, R.id.tvDesc));
        assertEquals(View.GONE, ((View) fragment.binding.progressLayout).getVisibility());
        Finger.tap(sheet.findViewById(R.id.lytSecond));
        assertEquals(AppUtils.formatFileSize(sd.length), text(sheet, R.id.tvSecond));
        Finger.tap(sheet.findViewById(R.id.btnDownload));
        assertFalse(sheet.isShowing());
        File sdFile = saved("standin_sd_1234567890.mp4", sd);
        assertNotNull("SD video downloaded", sdFile);
        assertArrayEquals(sd, Files.readAllBytes(sdFile.toPath()));
        // The same link again, HD (picked first) downloaded: saved under its own name.
        Finger.tap(qualitySheet(fragment, link).findViewById(R.id.btnDownload));
        File hdFile = saved("standin_hd_1234567890.mp4", hd);
        assertNotNull("HD video downloaded", hdFile);
        assertArrayEquals(hd, Files.readAllBytes(hdFile.toPath()));
        assertArrayEquals(sd, Files.readAllBytes(sdFile.toPath()));
        // The percentage has its own line: the "Stories" heading keeps its word.
        assertEquals(fragment.getString(R.string.social_stories), fragment.binding.titleText.getText().toString());
    }

    @Test
    public void videoLinkGivesItsSdAndHdFiles() throws Exception {
        signIn();
        MainActivity main = Sites.main();
        FacebookFragment fragment = open(main);
        assertNotNull("FacebookFragment opened", fragment);
        // A mobile link is read from the desktop site.
        FacebookData data = fetch(fragment, "https://m.facebook.com/standin/videos/1234567890/");
        assertEquals(SD, data.getSDLink());
        assertEquals(HD, data.getHDLink());
        assertEquals(AppUtils.formatFileSize(SocialSites.mediaBytes(SD).length), data.getSDSize());
        assertEquals(AppUtils.formatFileSize(SocialSites.mediaBytes(HD).length), data.getHDSize());
        assertEquals("https://scontent.xx.fbcdn.net/v/t15/standin_thumb_1234567890.jpg", data.getImageUrl());
    }

    @Test
    public void otherSitesAndSignedOutPagesGiveNoVideo() throws Exception {
        MainActivity main = Sites.main();
        FacebookFragment fragment = open(main);
        FacebookData signedOut = fetch(fragment, "https://www.facebook.com/watch/?v=1234567890");
        assertEquals("", signedOut.getSDLink());
        assertEquals("", signedOut.getHDLink());
        // The site's generic icon is not taken for the video's picture.
        assertEquals("", signedOut.getImageUrl());
        signIn();
        FacebookData other = fetch(fragment, "https://twitter.com/standin/status/1700000000000000002");
        assertEquals("", other.getSDLink());
        assertEquals("", other.getHDLink());
        assertEquals(SD, fetch(fragment, "https://www.facebook.com/watch/?v=1234567890").getSDLink());
        // Pasted on the screen, signed in: a link without a video is refused with a message, no sheet.
        ShadowDialog.reset();
        submit(fragment, "https://twitter.com/standin/status/1700000000000000002");
        assertEquals("There is issue with this URL. Please try a different URL.",
                Sites.await(ShadowToast::getTextOfLatestToast));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
