/*
 * Robolectric tests of the Facebook download paths. Sites.point() runs before each test, and
 * Sites.unpoint(), cookie clearing and Koin shutdown run after it, so neither sign-in nor app
 * state leaks between tests. Small helpers each cover one step: signIn stores cookies through the
 * login WebView, open asks MainFragment for the Facebook screen, and fetch runs the suspend
 * fetchFacebookData to completion. qualitySheet and saved poll through Sites.await. The tests
 * cover the SD/HD links, sizes and picture read from a page, the refusal of signed-out or
 * non-Facebook links, a pasted link downloaded in the picked quality, and a video page in the
 * app's browser downloaded through its sheet and AdvanceDownloaderService.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.social;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import app.download.FbVideoSheet;
import app.download.ui.FacebookFragment;
import app.download.ui.SearchFragment;
import app.download.ui.VideoDownloadFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.Finger;
import app.ui.AppUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityFbLogin;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader.FacebookData;
import renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService;
import sites.SocialSites;

/**
 * Facebook: the sign-in cookies, a video link, the page's SD/HD links with their sizes and picture;
 * a video page in the app's browser, its sheet and download.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class FacebookDownloadTest {
    /**
     * The two media URLs the fetched page must yield; their bytes come from
     * SocialSites.mediaBytes. The tests expect each download under the URL's last path segment,
     * such as standin_sd_1234567890.mp4.
     */
    static final String SD = "https://video.xx.fbcdn.net/v/t42/standin_sd_1234567890.mp4";
    static final String HD = "https://video.xx.fbcdn.net/v/t42/standin_hd_1234567890.mp4";

    @Before
    public void sites() throws Exception {
        Sites.point();
    }

    @After
    public void stop() throws Exception {
        Sites.unpoint();
        // Clearing cookies matters because otherSitesAndSignedOutPagesGiveNoVideo expects a
        // signed-out fetch to give empty links. A null callback just skips the completion notice.
        CookieManager.getInstance().removeAllCookies(null);
        // Stops the global Koin context the application started, so the next test's application
        // can start its own.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** The login WebView keeps the cookies the site set once its page has finished. */
    static void signIn() throws Exception {
        // setup() drives the activity through create, start and resume, so its WebView and
        // WebViewClient exist before the callback below is called.
        ActivityFbLogin login = Robolectric.buildActivity(ActivityFbLogin.class).setup().get();
        CookieManager.getInstance().setCookie("https://www.facebook.com", "c_user=100042");
        CookieManager.getInstance().setCookie("https://www.facebook.com", "xs=42%3Astandin");
        WebView web = (WebView) login.binding.tertiary;
        // Robolectric's WebView loads no page, so the client's onPageFinished is called directly;
        // that is what makes the activity save the cookies set above.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.facebook.com/");
        // The default is the empty string, so a missing save fails the contains check with an
        // empty message instead of a null error.
        String kept = login.getSharedPreferences("videoDownloadsHdVideoDownloaderApp", Context.MODE_PRIVATE)
                .getString("FbCookiesIdHdVideoDownloaderApp", "");
        assertTrue(kept, kept.contains("c_user=100042"));
        // The page's cookie watch marks the user signed in and closes the page.
        assertEquals(Boolean.TRUE, Sites.await(() -> app.ui.StoriesStorage.prefs != null
                && app.ui.StoriesStorage.prefs.getBoolean("fbLogInHdVideoDownloaderApp", false)));
    }

    static FacebookFragment open(MainActivity main) throws Exception {
        // Setting openFacebook on MainFragment's view model makes it show the Facebook screen.
        // Sites.await keeps polling while find returns null.
        Sites.mainFragment(main).getViewModel().openFacebook.setValue(true);
        return Sites.await(() -> Sites.find(main, FacebookFragment.class));
    }

    static FacebookData fetch(FacebookFragment fragment, String link) throws Exception {
        // fetchFacebookData is a Kotlin suspend function, so from Java it takes the continuation
        // as its last argument. runBlocking runs it on this thread until it returns, and its
        // Object result is cast to FacebookData.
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
        // The reset makes getLatestDialog return only a dialog opened by this submit; the second
        // sheet in the first test depends on it.
        ShadowDialog.reset();
        submit(fragment, link);
        return Sites.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The dialog must be showing and hold btnDownload, so a dialog without a download
            // button is not taken for the quality sheet.
            return d != null && d.isShowing() && d.findViewById(R.id.btnDownload) != null ? d : null;
        });
    }

    static File saved(String name, byte[] bytes) throws Exception {
        return Sites.await(() -> {
            File f = Sites.downloaded(name);
            // The length check waits until the whole file is written, not just created; await
            // returns null if the sizes never match.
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
        // The first row shows the HD size and the description the SD size, both formatted by
        // AppUtils.formatFileSize, so the expected strings are built the same way.
        assertEquals(AppUtils.formatFileSize(hd.length), text(sheet, R.id.tvFirst));
        assertEquals(AppUtils.formatFileSize(sd.length), text(sheet, R.id.tvDesc));
        // The progress layout is hidden again by the time the sheet is up.
        assertEquals(View.GONE, ((View) fragment.binding.progressLayout).getVisibility());
        // Tapping the second row picks SD; its size then shows in tvSecond.
        Finger.tap(sheet.findViewById(R.id.lytSecond));
        assertEquals(AppUtils.formatFileSize(sd.length), text(sheet, R.id.tvSecond));
        Finger.tap(sheet.findViewById(R.id.btnDownload));
        // Pressing Download closes the sheet before the file is fetched.
        assertFalse(sheet.isShowing());
        File sdFile = saved("standin_sd_1234567890.mp4", sd);
        assertNotNull("SD video downloaded", sdFile);
        assertArrayEquals(sd, Files.readAllBytes(sdFile.toPath()));
        // The same link again, HD (picked first) downloaded: saved under its own name.
        Finger.tap(qualitySheet(fragment, link).findViewById(R.id.btnDownload));
        File hdFile = saved("standin_hd_1234567890.mp4", hd);
        assertNotNull("HD video downloaded", hdFile);
        assertArrayEquals(hd, Files.readAllBytes(hdFile.toPath()));
        // The SD file is still byte-for-byte the same after the HD download, so the two qualities
        // never overwrite each other.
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
        // The picture is the page's video thumbnail URL, exactly as served.
        assertEquals("https://scontent.xx.fbcdn.net/v/t15/standin_thumb_1234567890.jpg", data.getImageUrl());
    }

    @Test
    public void otherSitesAndSignedOutPagesGiveNoVideo() throws Exception {
        MainActivity main = Sites.main();
        FacebookFragment fragment = open(main);
        // This fetch runs before signIn, so no Facebook cookies exist; the result holds empty
        // strings, not nulls.
        FacebookData signedOut = fetch(fragment, "https://www.facebook.com/watch/?v=1234567890");
        assertEquals("", signedOut.getSDLink());
        assertEquals("", signedOut.getHDLink());
        // The site's generic icon is not taken for the video's picture.
        assertEquals("", signedOut.getImageUrl());
        signIn();
        FacebookData other = fetch(fragment, "https://twitter.com/standin/status/1700000000000000002");
        assertEquals("", other.getSDLink());
        assertEquals("", other.getHDLink());
        // The same watch link gives the SD link once signed in, which shows the earlier empty
        // result came from the missing sign-in and not from the link.
        assertEquals(SD, fetch(fragment, "https://www.facebook.com/watch/?v=1234567890").getSDLink());
        // Pasted on the screen, signed in: a link without a video is refused with a message, no sheet.
        ShadowDialog.reset();
        submit(fragment, "https://twitter.com/standin/status/1700000000000000002");
        assertEquals("There is issue with this URL. Please try a different URL.",
                Sites.await(ShadowToast::getTextOfLatestToast));
        // The earlier reset means any dialog here would have come from this submit; none appears.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void browserPageSheetListsItsVideoAndDownloadsIt() throws Exception {
        // One preference holder a process: this test's app writes and reads its own.
        app.ui.PreferenceHelper.instance = null;
        signIn();
        Context context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        // Storage granted, the download folder inside external storage with room, the engine's provider.
        shadowOf((android.app.Application) context).grantPermissions(FbVideoSheet.requiredPermissions().toArray(new String[0]));
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(
                android.os.Environment.getExternalStorageDirectory().toPath());
        File folder = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "All Video Downloader");
        folder.mkdirs();
        // Registers block counts for the download folder so the free-space check sees room to save
        // the file.
        org.robolectric.shadows.ShadowStatFs.registerStats(folder, 100_000, 50_000, 50_000);
        // Sets up OkDownload's content provider, which the download engine relies on outside a
        // real app start.
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        // Empties the shared completed-id collection, so the final completion check sees only this
        // test's download.
        AdvanceDownloaderService.Companion.getCompletedIds().clear();
        // A phone with a WebView.
        shadowOf(context.getPackageManager()).setSystemFeature("android.software.webview", true);
        MainActivity main = Sites.main();
        // The phone is on Wi-Fi.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        // Attaches Internet and Wi-Fi capabilities to the active network, so the download is not
        // held back for lack of a connection.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        // The video page typed in the search tab opens in the app's browser, on the mobile site.
        String page = "https://m.facebook.com/watch/?v=1234567890";
        SearchFragment search = Sites.await(() -> {
            SearchFragment found = Sites.find(main, SearchFragment.class);
            return found != null && found.binding != null ? found : null;
        });
        // The search box is reached through the binding field as named.
        EditText box = (EditText) search.binding.R;
        box.setText("https://www.facebook.com/watch/?v=1234567890");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        VideoDownloadFragment browser = Sites.await(() -> {
            VideoDownloadFragment found = Sites.find(main, VideoDownloadFragment.class);
            return found != null && found.binding != null
                    && page.equals(shadowOf(found.binding.webView).getLastLoadedUrl()) ? found : null;
        });
        assertNotNull("browser with " + page, browser);
        // The WebView reports the visit and the page's resource; the page's script hands its
        // player (the stand-in's page, read with the cookies the sign-in kept) to the mJava bridge.
        WebView web = browser.binding.webView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Robolectric's WebView runs no page or script, so the client callbacks are called by hand
        // in the order a real visit would produce them.
        client.doUpdateVisitedHistory(web, page, false);
        client.onLoadResource(web, page);
        // The page is fetched directly with the cookies kept by signIn, so the HTML matches what a
        // signed-in visit returns.
        HttpsURLConnection connection = (HttpsURLConnection) new URL(page).openConnection();
        connection.setRequestProperty("Cookie", CookieManager.getInstance().getCookie("https://www.facebook.com"));
        String html = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The first element carrying a data-extra attribute is handed, as outer HTML, to the
        // fragment's bridge method, as the page's script would hand it.
        String player = org.jsoup.Jsoup.parse(html).selectFirst("div[data-extra]").outerHtml();
        ((VideoDownloadFragment) shadowOf(web).getJavascriptInterface("mJava")).getFBVideo(player, 1);

        // The Facebook sheet lists the page's video in both qualities.
        FbVideoSheet sheet = Sites.await(() -> {
            FbVideoSheet shown = (FbVideoSheet) main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetFragmentFacebook");
            // An item count of two means both qualities were parsed before the sheet is used.
            return shown != null && shown.binding != null && shown.adapter.getItemCount() == 2 ? shown : null;
        });
        assertNotNull("Facebook sheet with the video's two qualities", sheet);
        // Idling the main looper lets the sheet's layout and paging settle before rows are read.
        Sites.idle(500);
        // Its row (one a page, swiped along) for each quality: 720p is picked, then Download.
        RecyclerView rows = (RecyclerView) sheet.binding.recyclerView;
        List<String> labels = new ArrayList<>();
        int hd = -1;
        // Each row fills a page, so only the current one is bound. Each position is scrolled to
        // and idled before its view holder is read; hd keeps the index of the 720p label and stays
        // -1 if none matches.
        for (int i = 0; i < 2; i++) {
            rows.scrollToPosition(i);
            Sites.idle(300);
            TextView label = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.radioButton);
            labels.add(label.getText().toString());
            hd = "720p".contentEquals(label.getText()) ? i : hd;
        }
        // The check needs both the 360p label and a found 720p row; the labels list is the failure
        // message.
        assertTrue(labels.toString(), labels.contains("360p") && hd >= 0);
        rows.scrollToPosition(hd);
        Sites.idle(300);
        Finger.tap(rows.findViewHolderForAdapterPosition(hd).itemView);
        Finger.tap((View) sheet.binding.downloadLayout);
        // The in-progress list runs the queued file through the download service.
        byte[] bytes = SocialSites.mediaBytes(HD);
        List<org.robolectric.android.controller.ServiceController<AdvanceDownloaderService>> service = new ArrayList<>();
        // A one-element array lets the lambda raise the start id on each start.
        int[] starts = {0};
        // Each poll adds InProgressFragment if it is absent and passes any newly started service
        // intent to a single service controller, created once. The poll ends when exactly one
        // Facebook-…_720.mp4 file with the HD byte count is in the folder.
        File file = Sites.await(() -> {
            if (Sites.find(main, InProgressFragment.class) == null) {
                main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InProgressFragment()).commitNow();
            }
            Intent next = shadowOf((android.app.Application) context).getNextStartedService();
            if (next != null) {
                if (service.isEmpty()) {
                    service.add(Robolectric.buildService(AdvanceDownloaderService.class, next).create());
                }
                service.get(0).withIntent(next).startCommand(0, ++starts[0]);
            }
            File[] found = folder.listFiles((dir, name) -> name.startsWith("Facebook-") && name.endsWith("_720.mp4"));
            return found != null && found.length == 1 && found[0].length() == bytes.length ? found[0] : null;
        });
        assertNotNull("720p video downloaded", file);
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        // Choosing Download also removes the sheet from the fragment manager.
        assertFalse(sheet.isAdded());
        // The download's completion ends within the test.
        assertNotNull("completion", Sites.await(() -> AdvanceDownloaderService.Companion.getCompletedIds().isEmpty() ? null : true));
    }
}
