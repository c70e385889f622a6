package renrano.allvideodownloader.hdvideodownloaderapp.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import app.download.VideoOptionsSheet;
import app.download.VideoSelectionSheet;
import app.download.ui.VideoDownloadFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.Finger;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService;
import sites.SocialSites;
import sites.VideoSites;

/**
 * The browser's site tiles: a tile of the search tab's site grid opens the site, the page's
 * resources (or HTML) reach SwitchingWebViewClient as a phone's WebView reports them, the site's
 * loader reads the stand-in site (VideoSites), and the video found ends in the options or
 * selection sheet and downloads with the stand-in's bytes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SiteVideosTest {
    final Context context = ApplicationProvider.getApplicationContext();
    File folder;

    @Before
    public void sitesAndPermissions() throws Exception {
        new BrowserTest().returningUserOnline();
        // One process a test: the download service's record of finished downloads starts empty.
        AdvanceDownloaderService.Companion.getCompletedIds().clear();
        SocialSites sites = SocialSites.start();
        for (Map.Entry<String, String> p : sites.properties().entrySet()) {
            System.setProperty(p.getKey(), p.getValue());
        }
        SSLContext tls = sites.clientContext();
        SSLContext.setDefault(tls);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // A phone's shared Download folder lies in its external storage (where FileProvider's root is).
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(
                android.os.Environment.getExternalStorageDirectory().toPath());
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        folder = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "All Video Downloader");
        folder.mkdirs();
        org.robolectric.shadows.ShadowStatFs.registerStats(folder, 100_000, 50_000, 50_000);
        shadowOf((android.app.Application) context).grantPermissions(
                ((List<String>) VideoOptionsSheet.getRequiredPermissions()).toArray(new String[0]));
    }

    @After
    public void stop() throws Exception {
        for (String key : SocialSites.start().properties().keySet()) {
            System.clearProperty(key);
        }
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Taps the site grid's tile named name (the grid's second page is a swipe away) and returns the browser it opens. */
    static VideoDownloadFragment openTile(MainActivity main, String name) throws Exception {
        View tile = BrowserTest.await(() -> find(main.getWindow().getDecorView(), name));
        assertNotNull("tile " + name, tile);
        if (!tile.isShown() || !tile.getGlobalVisibleRect(new android.graphics.Rect())) {
            View pager = main.findViewById(renrano.allvideodownloader.hdvideodownloaderapp.R.id.search_view_pager);
            ((androidx.viewpager.widget.ViewPager) pager).setCurrentItem(1, false);
            BrowserTest.idle(500);
        }
        Finger.tap(tile);
        return BrowserTest.await(() -> {
            List<VideoDownloadFragment> open = BrowserTest.fragments(main.getSupportFragmentManager(), VideoDownloadFragment.class);
            return open.isEmpty() || open.get(0).binding == null ? null : open.get(0);
        });
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (View) view.getParent();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        BrowserTest.texts(view, texts);
        return texts;
    }

    /** The page's events as the WebView reports them: the visit, then each resource it loads. */
    static void page(VideoDownloadFragment browser, String url, String... resources) {
        WebView web = browser.binding.webView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.doUpdateVisitedHistory(web, url, false);
        for (String resource : resources) {
            client.onLoadResource(web, resource);
        }
        BrowserTest.idle(1000);
    }

    /** The browser's download button, once the page's videos are found: the options sheet. */
    static VideoOptionsSheet options(MainActivity main, VideoDownloadFragment browser, int rows) throws Exception {
        BrowserTest.await(() -> browser.getViewModel().videoInfoList.getValue() != null ? true : null);
        Finger.tap((View) browser.binding.backButton);
        return sheet(main, rows);
    }

    static VideoOptionsSheet sheet(MainActivity main, int rows) throws Exception {
        VideoOptionsSheet shown = BrowserTest.await(() -> {
            VideoOptionsSheet sheet = (VideoOptionsSheet) main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetFragment");
            return sheet != null && sheet.binding != null && sheet.adapter.getItemCount() == rows ? sheet : null;
        });
        assertNotNull("options sheet with " + rows + " videos", shown);
        BrowserTest.idle(500);
        return shown;
    }

    /** Picks the row of the options sheet showing label and taps the sheet's download row. */
    static void download(VideoOptionsSheet sheet, String label) {
        Finger.tap(find((View) sheet.binding.resolutionList, label));
        Finger.tap((View) sheet.binding.downloadLayout);
    }

    ServiceController<AdvanceDownloaderService> service;
    int starts;

    /**
     * The downloads tab's in-progress list hands the queued videos to the download service; the
     * file it writes whose name starts with prefix, once it holds the stand-in's bytes of url.
     */
    File downloaded(MainActivity main, String url, String prefix) throws Exception {
        byte[] expected = VideoSites.bytes(url);
        File file = BrowserTest.await(() -> {
            if (BrowserTest.fragments(main.getSupportFragmentManager(), InProgressFragment.class).isEmpty()) {
                main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InProgressFragment()).commitNow();
            }
            Intent next = shadowOf((android.app.Application) context).getNextStartedService();
            if (next != null) {
                service = service == null ? Robolectric.buildService(AdvanceDownloaderService.class, next).create() : service;
                service.withIntent(next).startCommand(0, ++starts);
            }
            try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(folder.toPath())) {
                List<File> found = files.map(java.nio.file.Path::toFile)
                        .filter(f -> f.getName().startsWith(prefix) && Arrays.equals(expected, bytes(f))).collect(java.util.stream.Collectors.toList());
                return found.size() == 1 ? found.get(0) : null;
            } catch (java.io.IOException e) {
                return null;
            }
        });
        assertNotNull(prefix + " downloaded with the stand-in's bytes", file);
        // This download's completion (its notification, a second on) ends within the test. Another
        // download's finished notification (an earlier test's late one, or the shared one shown
        // beside a download's own) does not end the wait: completion work left running reaches the
        // next test and takes the id its download gets (the service completes an id once).
        int id = service.get().downloads.stream().filter(d -> url.equals(d.getTask().getUrl())).findFirst().get().getId();
        assertNotNull("completion shown", BrowserTest.await(() ->
                AdvanceDownloaderService.Companion.getCompletedIds().contains(id) && finished() > 0 ? true : null));
        return file;
    }

    /** The download notifications in their finished state (not ongoing, opening the app at 100 %). */
    int finished() {
        int count = 0;
        for (android.app.Notification shown : shadowOf(context.getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
            if ((shown.flags & android.app.Notification.FLAG_ONGOING_EVENT) == 0 && shown.contentIntent != null
                    && "100".equals(shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("percentage"))) {
                count++;
            }
        }
        return count;
    }

    static byte[] bytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            return null;
        }
    }

    @Test
    public void nineGagVideo() throws Exception {
        MainActivity main = BrowserTest.main(new Intent(context, MainActivity.class));
        VideoDownloadFragment browser = openTile(main, "9gag");
        assertEquals("https://9gag.com/search?query=videos", shadowOf(browser.binding.webView).getLastLoadedUrl());
        String video = "https://img-9gag-fun.9cache.com/photo/aStandin1_460sv.mp4";
        page(browser, "https://9gag.com/gag/aStandin1", video);
        VideoOptionsSheet sheet = options(main, browser, 1);
        List<String> shown = texts(sheet.binding.root);
        assertTrue(shown.toString(), shown.contains("420p"));
        assertTrue(shown.toString(), shown.contains("50.8 KB"));
        download(sheet, "420p");
        File file = downloaded(main, video, "9gag-");
        assertTrue(file.getName(), file.getName().endsWith("_420.mp4"));
    }

    @Test
    public void linkedInVideo() throws Exception {
        MainActivity main = BrowserTest.main(new Intent(context, MainActivity.class));
        VideoDownloadFragment browser = openTile(main, "LinkedIn");
        String video = "https://dms.licdn.com/playlist/vid/D4E05AQstandin/mp4-640p-30fp-crf28/0/1700000000000?e=1700&v=beta&t=standin";
        page(browser, "https://www.linkedin.com/feed/update/urn:li:activity:1700000000000/", video);
        VideoOptionsSheet sheet = options(main, browser, 1);
        assertTrue(texts(sheet.binding.root).toString(), texts(sheet.binding.root).containsAll(List.of("640p", "44.9 KB")));
        download(sheet, "640p");
        assertTrue(downloaded(main, video, "LinkedIn-").getName().endsWith("_640.mp4"));
    }

    @Test
    public void pinterestImage() throws Exception {
        MainActivity main = BrowserTest.main(new Intent(context, MainActivity.class));
        VideoDownloadFragment browser = openTile(main, "Pinterest");
        String image = "https://i.pinimg.com/736x/5a/1e/0c/5a1e0cstandin.jpg";
        page(browser, "https://www.pinterest.com/pin/1700000000000000/", image);
        VideoOptionsSheet sheet = options(main, browser, 1);
        // An image has no resolutions to pick: the sheet shows its name and size.
        assertTrue(texts(sheet.binding.root).toString(), texts(sheet.binding.root).contains("6.8 KB"));
        Finger.tap((View) sheet.binding.downloadLayout);
        assertTrue(downloaded(main, image, "Pinterest Image-").getName().endsWith(".jpg"));
    }

    @Test
    public void pinterestVideo() throws Exception {
        MainActivity main = BrowserTest.main(new Intent(context, MainActivity.class));
        VideoDownloadFragment browser = openTile(main, "Pinterest");
        // The page's player loads the HLS playlist; the loader asks for its 720p mp4.
        page(browser, "https://www.pinterest.com/pin/1700000000000001/", "https://v1.pinimg.com/videos/mc/hls/7b/2d/91/7b2d91standin.m3u8");
        VideoOptionsSheet sheet = options(main, browser, 1);
        assertTrue(texts(sheet.binding.root).toString(), texts(sheet.binding.root).containsAll(List.of("720p", "37.1 KB")));
        download(sheet, "720p");
        downloaded(main, "https://v1.pinimg.com/videos/mc/720p/7b/2d/91/7b2d91standin.mp4", "Pinterest-");
    }

    @Test
    public void imdbTrailer() throws Exception {
        MainActivity main = BrowserTest.main(new Intent(context, MainActivity.class));
        VideoDownloadFragment browser = openTile(main, "IMDb");
        // The video page's __NEXT_DATA__ lists the stream and two mp4s.
        page(browser, "https://www.imdb.com/video/vi1234567890/?ref_=vp_rv_1");
        VideoOptionsSheet sheet = options(main, browser, 2);
        assertTrue(texts(sheet.binding.root).toString(), texts(sheet.binding.root).containsAll(List.of("1080p", "62.5 KB", "360p", "23.4 KB")));
        download(sheet, "1080p");
        assertTrue(downloaded(main, "https://imdb-video.media-imdb.com/vi1234567890/1434659607842-1080.mp4", "IMDb-")
                .getName().endsWith("_1080.mp4"));
    }

    @Test
    public void dailymotionRenditionsInTheSelectionSheet() throws Exception {
        MainActivity main = BrowserTest.main(new Intent(context, MainActivity.class));
        VideoDownloadFragment browser = openTile(main, "Dailymotion");
        // The player reads its metadata, then the master playlist it names.
        page(browser, "https://www.dailymotion.com/video/x8standin",
                "https://www.dailymotion.com/player/metadata/video/x8standin?embedder=https%3A%2F%2Fwww.dailymotion.com",
                "https://www.dailymotion.com/cdn/manifest/video/x8standin.m3u8?sec=standin");
        VideoSelectionSheet sheet = BrowserTest.await(() -> {
            VideoSelectionSheet shown = (VideoSelectionSheet) main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetFragmentMultiple");
            return shown != null && shown.binding != null && shown.adapter.getItemCount() == 2 ? shown : null;
        });
        assertNotNull("selection sheet with both renditions", sheet);
        BrowserTest.idle(1000);
        List<String> shown = texts((View) sheet.binding.root);
        assertTrue(shown.toString(), shown.containsAll(List.of("19.5 KB", "43.0 KB")));
        Finger.tap((View) sheet.binding.downloadLayout);
        downloaded(main, "https://vod.dmcdn.net/x8standin/H264-640x360.mp4", "Dailymotion-");
        downloaded(main, "https://vod.dmcdn.net/x8standin/H264-1280x720.mp4", "Dailymotion-");
    }

    @Test
    public void threadsPost() throws Exception {
        MainActivity main = BrowserTest.main(new Intent(context, MainActivity.class));
        VideoDownloadFragment browser = openTile(main, "Threads");
        String post = "https://www.threads.net/@standin.user/post/CstandinT1";
        page(browser, post);
        WebView web = browser.binding.webView;
        shadowOf(web).getWebViewClient().onPageFinished(web, post);
        // Four seconds on, the browser asks the page for its HTML; the WebView answers with the
        // script's JSON text, {"html": body.outerHTML}, as evaluateJavascript does.
        BrowserTest.idle(4500);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("document.body.outerHTML"));
        HttpsURLConnection page = (HttpsURLConnection) new java.net.URL(post).openConnection();
        String body = org.jsoup.Jsoup.parse(new String(page.getInputStream().readAllBytes(), "UTF-8")).body().outerHtml();
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(
                org.json.JSONObject.quote(new org.json.JSONObject().put("html", body).toString()));
        VideoOptionsSheet sheet = sheet(main, 1);
        assertTrue(texts(sheet.binding.root).toString(), texts(sheet.binding.root).containsAll(List.of("720p", "32.2 KB")));
        download(sheet, "720p");
        downloaded(main, "https://scontent.cdninstagram.com/v/t66/threads_CstandinT1.mp4", "Threads-");
    }
}
