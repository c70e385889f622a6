/*
 * Drives the in-app browser end to end under Robolectric. Each test starts MainActivity with a
 * fresh preference holder, an online Wi-Fi network and the WebView system feature, then types,
 * shares, copies, scans or taps its way to a VideoDownloadFragment and checks the URL its WebView
 * last loaded. Because results arrive from background work and posted messages, the helpers poll
 * with await, which idles the main looper and sleeps until a supplier yields non-null. fragments
 * walks nested fragment managers so screens hosted inside pagers and sheets are found, and texts,
 * textView and shown search view trees for text. Page visits are reported by calling the WebView
 * client's history callback directly, after which the history, bookmark, suggestion and tabs
 * screens are checked.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.download.ui.SearchFragment;
import app.download.ui.VideoDownloadFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.Finger;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

/**
 * The in-app browser as the user reaches it: MainActivity's search tab (SearchFragment) opens
 * typed text or a shared link in VideoDownloadFragment, whose page visits and bookmarks go to the
 * history and bookmark screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class BrowserTest {
    Context context;

    @Before
    public void returningUserOnline() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // One preference holder per process: each test is a fresh start of the app.
        app.ui.PreferenceHelper.instance = null;
        // FileProvider keeps each authority's roots, which lay in the previous test's temporary folder.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static (it is read with get(null)), so access must be opened
        // first; the map is then cleared in place.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        context.getSharedPreferences("videoDownloadsHdVideoDownloaderApp", Context.MODE_PRIVATE).edit()
                .putBoolean("isLanguageScreenHdVideoDownloaderApp", false)
                .putBoolean("isOnBoardingScreenHdVideoDownloaderApp", false).commit();
        // Reports the WebView system feature as present, so any hasSystemFeature check for it on
        // this package manager answers true.
        shadowOf(context.getPackageManager()).setSystemFeature("android.software.webview", true);
        // The active network is given internet capability over Wi-Fi, so a check through
        // getNetworkCapabilities(getActiveNetwork()) sees the device as online.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void stopKoin() {
        // Koin's global context stays started for the whole process; stopping it lets the next
        // test's application start it again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every message that falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper (and lets background work run) until found gives a value (or 3 minutes pass). */
    static <T> T await(Supplier<T> found) throws InterruptedException {
        // 180_000_000_000 ns is three minutes of real time; each round idles 200 ms of looper time
        // and then sleeps 20 ms of real time, so background threads can post their results.
        for (long end = System.nanoTime() + 180_000_000_000L; System.nanoTime() < end; ) {
            T value = found.get();
            if (value != null) {
                return value;
            }
            idle(200);
            Thread.sleep(20);
        }
        // After the deadline the supplier is asked once more and its answer, possibly null, is
        // returned; callers assert non-null themselves.
        return found.get();
    }

    static MainActivity main(Intent intent) {
        // setup runs create, start, postCreate, resume and visible in order; the 1.5 s idle then
        // lets delayed startup posts run before the test looks for fragments.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(1500);
        return main;
    }

    /**
     * Depth-first: each fragment comes before its children, in manager order, so the last element
     * is the most recently added match, which browser and loadedUrl rely on.
     */
    static <T extends Fragment> List<T> fragments(FragmentManager manager, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                found.add(type.cast(fragment));
            }
            // Only added fragments are searched for children, since asking an unattached fragment
            // for its child manager throws IllegalStateException.
            if (fragment.isAdded()) {
                found.addAll(fragments(fragment.getChildFragmentManager(), type));
            }
        }
        return found;
    }

    /** The page the newest browser screen loaded, or null while none is open. */
    static String loadedUrl(MainActivity main) {
        List<VideoDownloadFragment> browsers = fragments(main.getSupportFragmentManager(), VideoDownloadFragment.class);
        // A browser whose view is not yet created, or already destroyed, has a null binding, which
        // counts as no page.
        if (browsers.isEmpty() || browsers.get(browsers.size() - 1).binding == null) {
            return null;
        }
        // Robolectric's WebView loads nothing; its shadow only records the last URL passed to
        // loadUrl.
        return shadowOf(browsers.get(browsers.size() - 1).binding.webView).getLastLoadedUrl();
    }

    static String awaitUrl(MainActivity main, String expected) throws InterruptedException {
        // Returns expected once it is seen; on timeout it returns the URL actually loaded (or
        // null), so a failing assertEquals shows the real value.
        return await(() -> expected.equals(loadedUrl(main)) ? expected : null) == null ? loadedUrl(main) : expected;
    }

    /** Types text into the search tab's box and presses the keyboard's search key. */
    static void search(MainActivity main, String text) throws InterruptedException {
        // Waits for the first SearchFragment whose binding exists, since the tab's fragment may be
        // created after MainActivity's setup.
        SearchFragment search = await(() -> {
            List<SearchFragment> found = fragments(main.getSupportFragmentManager(), SearchFragment.class);
            return found.isEmpty() || found.get(0).binding == null ? null : found.get(0);
        });
        EditText box = (EditText) search.binding.R;
        box.setText(text);
        // setText alone submits nothing; onEditorAction calls the box's editor-action listener
        // just as the keyboard's search key would.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Collects the text of every TextView in the tree, depth-first; EditTexts are TextViews too,
     * so typed text is collected as well.
     */
    static void texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void searchOpensTheChosenEnginesResults() throws Exception {
        // Settings stores the engine through the app's preference holder (one per process).
        app.ui.PreferenceHelper.getInstance(context).prefs.edit()
                .putString("selectedEngine", context.getString(R.string.engine_bing)).commit();
        MainActivity main = main(new Intent(context, MainActivity.class));
        search(main, "funny cats & dogs");
        // Spaces become %20 and the ampersand %26: "funny cats & dogs" must appear as
        // funny%20cats%20%26%20dogs, not with plus signs.
        assertEquals("https://www.bing.com/videos/search?q=funny%20cats%20%26%20dogs",
                awaitUrl(main, "https://www.bing.com/videos/search?q=funny%20cats%20%26%20dogs"));
    }

    @Test
    public void textThatIsNoLinkIsSearchedAndALinkIsOpened() throws Exception {
        MainActivity main = main(new Intent(context, MainActivity.class));
        search(main, "cooking video");
        // With no engine stored, the words go to this search URL with &tbm=vid appended.
        assertEquals("https://www.google.com/search?q=cooking%20video&tbm=vid",
                awaitUrl(main, "https://www.google.com/search?q=cooking%20video&tbm=vid"));
        // The browser's own search bar sends the words encoded too.
        List<VideoDownloadFragment> open = fragments(main.getSupportFragmentManager(), VideoDownloadFragment.class);
        EditText bar = open.get(open.size() - 1).binding.searchBar.searchInput;
        bar.setText("cats & dogs");
        bar.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://www.google.com/search?q=cats%20%26%20dogs&tbm=vid",
                awaitUrl(main, "https://www.google.com/search?q=cats%20%26%20dogs&tbm=vid"));
        // Text that holds a link among other words opens the link alone; the words around it are
        // dropped.
        search(main, "watch this https://example.com/clip.html");
        assertEquals("https://example.com/clip.html", awaitUrl(main, "https://example.com/clip.html"));
    }

    @Test
    public void copiedLinkIsOfferedAndOpensInTheBrowser() throws Exception {
        ((android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText("label", "https://example.net/clip/9"));
        MainActivity main = main(new Intent(context, MainActivity.class));
        // The clipboard is filled before MainActivity starts; the offer is recognised as the
        // showing dialog that holds btn_choice_yes.
        android.app.Dialog offer = await(() -> {
            android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.btn_choice_yes) != null ? latest : null;
        });
        assertNotNull("copied-link prompt", offer);
        Finger.tap(offer.findViewById(R.id.btn_choice_yes));
        assertEquals("https://example.net/clip/9", awaitUrl(main, "https://example.net/clip/9"));
    }

    @Test
    public void scannedQrCodeOpensInTheBrowser() throws Exception {
        // Dexter keeps one request at a time in a static instance: each test is a fresh process.
        java.lang.reflect.Field dexterInstance = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        // The field is private and static, so access is opened and it is set to null on the class
        // itself.
        dexterInstance.setAccessible(true);
        dexterInstance.set(null, null);
        // Both permissions are granted up front so that no system grant dialog stands between the
        // tap and the scanner.
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = main(new Intent(context, MainActivity.class));
        SearchFragment search = fragments(main.getSupportFragmentManager(), SearchFragment.class).get(0);
        Finger.tap((View) search.binding.N);
        // Dexter asks for the camera through its own screen; the permission is already granted.
        Intent dexter = await(() -> shadowOf(main).peekNextStartedActivity());
        assertNotNull("camera permission screen or scanner", dexter);
        // When Dexter's own screen was started, it is taken off the queue and built so Dexter can
        // finish its request against the already granted permission; otherwise the scanner was
        // started directly.
        if (dexter.getComponent().getClassName().equals(com.karumi.dexter.DexterActivity.class.getName())) {
            shadowOf(main).getNextStartedActivity();
            Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, dexter).setup();
        }
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = await(() -> shadowOf(main).getNextStartedActivityForResult());
        assertNotNull("scanner started", scan);
        // The scan comes back as an OK result whose SCAN_RESULT extra carries the text that was
        // read.
        shadowOf(main).receiveResult(scan.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://example.com/from-qr"));
        assertEquals("https://example.com/from-qr", awaitUrl(main, "https://example.com/from-qr"));
    }

    @Test
    public void restrictedSearchShowsTheWarningAndOpensNothing() throws Exception {
        MainActivity main = main(new Intent(context, MainActivity.class));
        search(main, "2g1c");
        // Three seconds let any delayed dialog show; the restricted term must bring up the
        // attention dialog and leave the WebView without a load.
        idle(3000);
        android.app.Dialog warning = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertNotNull("the attention dialog", warning.findViewById(R.id.dialog_content));
        assertEquals(null, loadedUrl(main));
    }

    @Test
    public void sharedLinkOpensInTheBrowser() throws Exception {
        // The shared text holds words around the link; only the link is loaded.
        Intent send = resolved(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Look at https://example.com/v/42"));
        MainActivity main = main(send);
        assertEquals("https://example.com/v/42", awaitUrl(main, "https://example.com/v/42"));

        Intent view = resolved(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://example.org/watch?id=7")));
        // A second MainActivity started with a view intent gets its own fragment tree, so its URL
        // is read from it alone.
        MainActivity viewed = main(view);
        assertEquals("https://example.org/watch?id=7", awaitUrl(viewed, "https://example.org/watch?id=7"));
    }

    /** The app's screen that the system picks for an implicit intent from another app (its share sheet, a link). */
    Intent resolved(Intent intent) {
        // Flags 0 ask for the single best match from the manifest's intent filters; null means no
        // activity takes the intent.
        android.content.pm.ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen takes " + intent, info);
        assertTrue("not exported", info.activityInfo.exported);
        // The intent is pinned to the chosen activity, as the system does once it has picked one.
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    static VideoDownloadFragment browser(MainActivity main) {
        List<VideoDownloadFragment> browsers = fragments(main.getSupportFragmentManager(), VideoDownloadFragment.class);
        // The newest browser; throws IndexOutOfBoundsException when none is open, so call it only
        // after a page has loaded.
        return browsers.get(browsers.size() - 1);
    }

    /**
     * The browser with url searched and loaded, once its WebView has reported the visit (as it does
     * once a page is in its history).
     */
    static VideoDownloadFragment visited(MainActivity main, String url) throws InterruptedException {
        search(main, url);
        awaitUrl(main, url);
        VideoDownloadFragment browser = browser(main);
        android.webkit.WebView web = browser.binding.webView;
        // Since Robolectric's WebView never navigates, the client's callback is called by hand
        // with isReload false, as a real WebView would after loading the page.
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, url, false);
        return browser;
    }

    /** The rows a list screen shows, once it shows one holding text. */
    static List<String> rowsWith(MainActivity main, Class<? extends Fragment> screen, String text) throws InterruptedException {
        // Gathers the text of every screen of the given type that has a view; returning null until
        // a row holds text keeps await polling.
        return await(() -> {
            List<String> rows = new ArrayList<>();
            for (Fragment fragment : fragments(main.getSupportFragmentManager(), screen)) {
                if (fragment.getView() != null) {
                    texts(fragment.getView(), rows);
                }
            }
            return rows.stream().anyMatch(row -> row.contains(text)) ? rows : null;
        });
    }

    @Test
    public void bookmarkAndHistoryRowsFromTheBrowserMenuOpenTheirPages() throws Exception {
        MainActivity main = main(new Intent(context, MainActivity.class));
        VideoDownloadFragment browser = visited(main, "https://example.com/page");
        // The browser's menu: "add bookmark".
        Finger.tap(browser.binding.moreButton);
        // The menu is a popup kept in DialogUtils.popupWindow; findViewById returns the first view
        // with rl_menu_item, which is the add-bookmark row.
        Finger.tap(app.dialogs.DialogUtils.popupWindow.getContentView().findViewById(R.id.rl_menu_item));
        idle(1500);
        // A second page is visited so that the bookmark and history lists hold different entries.
        visited(main, "https://example.org/other");
        idle(1500);

        // The menu's Bookmarks row lists the bookmark, whose row opens its page in the browser.
        Finger.tap(menuList(main, R.id.rl_video_player, app.download.ui.MediaBrowserFragment.class, "https://example.com/page"));
        assertEquals("https://example.com/page", awaitUrl(main, "https://example.com/page"));
        idle(1500);
        // The menu's History row lists both visits; the other page's row opens it again.
        Finger.tap(menuList(main, R.id.rl_vpn, app.download.ui.HistoryFragment.class, "example.org"));
        assertEquals("https://example.org/other", awaitUrl(main, "https://example.org/other"));
        idle(1500);

        // Clear, confirmed in its dialog, empties the open list.
        menuList(main, R.id.rl_vpn, app.download.ui.HistoryFragment.class, "example.org");
        Finger.tap(fragments(main.getSupportFragmentManager(), app.download.ui.HistoryFragment.class).get(0).binding.ivDelete);
        // The confirmation is recognised as the showing dialog that holds retry_edit_, which is
        // also the button that confirms.
        android.app.Dialog clear = await(() -> {
            android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.retry_edit_) != null ? latest : null;
        });
        Finger.tap(clear.findViewById(R.id.retry_edit_));
        // shown returns null once no view in any history screen holds "example.", which is when
        // the list is empty.
        assertNotNull("history list emptied", await(() -> shown(main, app.download.ui.HistoryFragment.class, "example.") == null ? true : null));
    }

    @Test
    public void visitedSitesShowAsMostVisitedOnTheNextStart() throws Exception {
        MainActivity main = main(new Intent(context, MainActivity.class));
        // Three pages on three different domains, each followed by idling so its visit is stored.
        for (String page : new String[] {"https://example.com/a", "https://example.org/b", "https://example.net/c"}) {
            visited(main, page);
            idle(1500);
        }
        // The next start's home screen lists the visited sites; its "See more" opens their list.
        MainActivity next = main(new Intent(context, MainActivity.class));
        SearchFragment search = fragments(next.getSupportFragmentManager(), SearchFragment.class).get(0);
        assertNotNull("most visited", await(() -> textView((View) search.binding.Q, "example.net")));
        Finger.tap((View) search.binding.T);
        assertNotNull("most visited list", rowsWith(next, app.download.ui.HistoryFragment.class, "example.org"));
    }

    @Test
    public void typedTextListsTheMatchingVisitedSitesAndARowOpensIt() throws Exception {
        // The first start records two visits on different domains.
        MainActivity first = main(new Intent(context, MainActivity.class));
        visited(first, "https://example.com/a");
        idle(1500);
        visited(first, "https://example.org/b");
        idle(1500);
        // The next start's home box is typed into, not submitted.
        MainActivity main = main(new Intent(context, MainActivity.class));
        SearchFragment search = fragments(main.getSupportFragmentManager(), SearchFragment.class).get(0);
        await(() -> textView((View) search.binding.Q, "example.org"));
        ((EditText) search.binding.R).setText("example.");
        // SearchFragment.suggestionList is static and may be null before any text is typed;
        // "example." matches both domains, so both rows must appear.
        RecyclerView rows = await(() -> SearchFragment.suggestionList != null && textView(SearchFragment.suggestionList, "example.org") != null
                && textView(SearchFragment.suggestionList, "example.com") != null ? SearchFragment.suggestionList : null);
        assertNotNull("both visited sites suggested", rows);
        TextView org = textView(rows, "example.org");
        Finger.tap(org);
        assertEquals("https://example.org/b", awaitUrl(main, "https://example.org/b"));
        idle(1500);
        // The browser's address bar lists the same matches.
        EditText bar = browser(main).binding.searchInclude.searchInput;
        Finger.tap(bar);
        bar.setText("example.");
        assertNotNull("address bar suggestions", await(() -> VideoDownloadFragment.resultList != null
                && textView(VideoDownloadFragment.resultList, "example.com") != null ? true : null));
        // Exactly two rows: one for each visited page matching "example.".
        assertEquals(2, VideoDownloadFragment.resultList.getAdapter().getItemCount());
    }

    /** The browser menu's row opens its list screen, which shows a row holding text: that row. */
    static TextView menuList(MainActivity main, int menuRow, Class<? extends Fragment> screen, String text) throws InterruptedException {
        // The menu is opened afresh on each call; the returned view is the first text view holding
        // text, which callers then tap.
        Finger.tap(browser(main).binding.moreButton);
        Finger.tap(app.dialogs.DialogUtils.popupWindow.getContentView().findViewById(menuRow));
        assertNotNull("row in the list", rowsWith(main, screen, text));
        return shown(main, screen, text);
    }

    /** The text view that a shown screen of the given type holds with text. */
    static TextView shown(MainActivity main, Class<? extends Fragment> screen, String text) {
        // Unlike rowsWith this does not wait; it returns null when no shown screen of the type
        // holds the text.
        for (Fragment fragment : fragments(main.getSupportFragmentManager(), screen)) {
            TextView found = fragment.getView() == null ? null : textView(fragment.getView(), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static TextView textView(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return (TextView) view;
        }
        // The instanceof test sits in the loop condition, so a view that is not a group is checked
        // only on its own text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a list row as a finger does (the sheets listen through RecyclerTouchListener). */
    static void tapRow(RecyclerView list, int position) {
        // A list inside a sheet may not be laid out under Robolectric; measuring it 1080 px wide
        // and at most 1920 px tall, then laying it out, gives its rows positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.getLayoutManager().findViewByPosition(position);
        // The tap lands on the row's centre: a row at top 0 with height 200 is tapped at y = 100.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart is what a gesture detector, such as
        // RecyclerTouchListener's, reads as a single tap.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    static int inProgressRows(Context context, String videoUrl) {
        // The app's database is read directly; before it exists nothing has been queued, so the
        // count is 0.
        java.io.File file = context.getDatabasePath("videoDownloadsHdVideoDownloaderApp.db");
        if (!file.exists()) {
            return 0;
        }
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                file.getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
             android.database.Cursor rows = db.rawQuery("SELECT id FROM InProgressDownloadBucket WHERE videoUrl = ?",
                     new String[] {videoUrl})) {
            // The number of in-progress rows whose videoUrl equals the given URL.
            return rows.getCount();
        }
    }

    @Test
    public void videoFoundOnAPageBecomesADownload() throws Exception {
        // 300000 pseudo-random bytes from seed 7, so the served clip is the same on each run and
        // can be compared byte for byte.
        byte[] clip = new byte[300_000];
        new java.util.Random(7).nextBytes(clip);
        // Port 0 lets the system pick a free port, read back through getAddress.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // The regex replaces the whole header with its first number: "bytes=1000-" or
            // "bytes=1000-1999" both give from = 1000; any end value is ignored and the rest of
            // the clip is sent.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            if (range != null) {
                // For from = 1000 this reads "bytes 1000-299999/300000".
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (clip.length - 1) + "/" + clip.length);
            }
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            // A HEAD answer states its length explicitly, since sendResponseHeaders with -1 sends
            // no body.
            if (head) {
                exchange.getResponseHeaders().add("Content-Length", String.valueOf(clip.length - from));
            }
            // 206 for a range request, 200 otherwise; the body length is what remains from from,
            // e.g. 299000 for from = 1000.
            exchange.sendResponseHeaders(range == null ? 200 : 206, head ? -1 : clip.length - from);
            if (!head) {
                exchange.getResponseBody().write(clip, from, clip.length - from);
            }
            exchange.close();
        });
        server.start();
        try {
            String video = "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4";
            // The download engine's provider; the default download folder, on a volume with room,
            // inside external storage as on a phone (where the app's FileProvider shares it).
            Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
            org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(
                    android.os.Environment.getExternalStorageDirectory().toPath());
            java.io.File dir = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                    android.os.Environment.DIRECTORY_DOWNLOADS), "All Video Downloader");
            dir.mkdirs();
            // Registers block counts for the download folder's volume so free-space checks find
            // room there.
            org.robolectric.shadows.ShadowStatFs.registerStats(dir, 100_000, 50_000, 50_000);
            // The permissions the options sheet requires are granted up front, so the sheet goes
            // straight to its options.
            shadowOf((android.app.Application) context).grantPermissions(
                    ((List<String>) app.download.VideoOptionsSheet.getRequiredPermissions()).toArray(new String[0]));
            MainActivity main = main(new Intent(context, MainActivity.class));
            search(main, "https://videos.example.com/watch/1");
            awaitUrl(main, "https://videos.example.com/watch/1");
            VideoDownloadFragment browser = browser(main);

            // The page's script reports the videos it found through the ThVideoDownloadJs bridge.
            app.download.ui.VideoJsBridge bridge = (app.download.ui.VideoJsBridge)
                    shadowOf(browser.binding.webView).getJavascriptInterface("ThVideoDownloadJs");
            // The JSON names one 720p video served by the local server, with web_url equal to the
            // loaded page and no size.
            bridge.onVideoListFetched("{\"name\":\"Clip_one\",\"web_url\":\"https://videos.example.com/watch/1\","
                    + "\"thumbnail_url\":\"\",\"video_url_list\":[{\"video_url\":\"" + video + "\",\"quality\":\"720p\"}]}");
            app.download.tasks.DownloadViewModel model = browser.getViewModel();
            assertNotNull("results handed to the view model", await(() -> model.videoInfoList.getValue()));
            // The JSON carries no size, so the 300000 bytes must have been learned from the local
            // server.
            assertEquals(clip.length, (int) browser.results.get(0).videoSize);

            // The browser's download button opens the options sheet with the found video.
            Finger.tap(browser.binding.backButton);
            // The sheet is found by its tag once it is added to MainActivity's fragment manager.
            app.download.VideoOptionsSheet sheet = await(() -> (app.download.VideoOptionsSheet)
                    main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetFragment"));
            assertNotNull("options sheet", sheet);
            idle(500);
            // Row 0 is the only resolution listed, the 720p entry from the bridge.
            tapRow((RecyclerView) sheet.binding.resolutionList, 0);
            idle(1200);
            ((View) sheet.binding.downloadLayout).performClick();
            // Queuing is confirmed through the database row for the local URL, not through any
            // screen.
            assertNotNull("queued for the download engine", await(() -> inProgressRows(context, video) > 0 ? true : null));

            // The downloads tab's in-progress list starts the download service for the queued row
            // (MainTabFragment's pager does not host it yet, so it is shown as that tab would).
            main.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment()).commitNow();
            // Startups are recorded, not run, by Robolectric, so the service intent is polled for
            // and then started by hand below.
            Intent service = await(() -> shadowOf((android.app.Application) context).getNextStartedService());
            assertNotNull("download service started", service);
            // The service's record of finished downloads lives as long as the process: this test's own from here.
            renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService.Companion.getCompletedIds().clear();
            // create then startCommand with flags 0 and start id 1 runs the service as the system
            // would for that intent.
            Robolectric.buildService(renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService.class, service)
                    .create().startCommand(0, 1);
            // The file is named after the page's video.
            java.io.File saved = new java.io.File(dir, "Clip_one.mp4");
            // Waits until the file on disk has all 300000 bytes before comparing its content.
            await(() -> saved.length() == clip.length ? true : null);
            org.junit.Assert.assertArrayEquals(clip, java.nio.file.Files.readAllBytes(saved.toPath()));
            // The finished download's last notification update comes a second later, while this
            // test's files still exist.
            int id = service.getIntExtra("download_file_notify_id", 1);
            assertNotNull("completion shown", await(() ->
                    renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService.Companion.getCompletedIds().contains(id) ? true : null));
        } finally {
            // Stops the server at once, without waiting for open exchanges, even when an assertion
            // above fails.
            server.stop(0);
        }
    }

    @Test
    public void siteGridTilesOpenTheirSiteAndScreens() throws Exception {
        MainActivity main = main(new Intent(context, MainActivity.class));
        // The search tab's pager holds both grid pages; a tile tap reaches SearchFragment.
        SearchFragment search = await(() -> {
            List<SearchFragment> found = fragments(main.getSupportFragmentManager(), SearchFragment.class);
            return found.isEmpty() || found.get(0).binding == null ? null : found.get(0);
        });
        // The pager holding both grid pages, moved directly below instead of by a swipe.
        androidx.viewpager.widget.ViewPager grid = (androidx.viewpager.widget.ViewPager) search.binding.U;
        RecyclerView second = (RecyclerView) await(() -> {
            List<renrano.allvideodownloader.hdvideodownloaderapp.fragment.HomeItemsSecondBreak> found = fragments(
                    main.getSupportFragmentManager(), renrano.allvideodownloader.hdvideodownloaderapp.fragment.HomeItemsSecondBreak.class);
            return found.isEmpty() ? null : found.get(0).getView();
        });
        assertNotNull("second grid page in the search tab", second);
        grid.setCurrentItem(1, false); // as a swipe to the second page
        // The second page's first tile opens its site in the browser.
        Finger.tap(second.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("https://www.imdb.com/trailers/", awaitUrl(main, "https://www.imdb.com/trailers/"));
        idle(1500);
        // The browser's Home button closes it over the grid.
        Finger.tap(browser(main).binding.forwardButton);
        idle(1500);
        // The second page's tile at position 5 opens the history screen.
        Finger.tap(second.findViewHolderForAdapterPosition(5).itemView);
        app.download.ui.HistoryFragment history = await(() -> {
            List<app.download.ui.HistoryFragment> found = fragments(main.getSupportFragmentManager(), app.download.ui.HistoryFragment.class);
            return found.isEmpty() ? null : found.get(0);
        });
        assertNotNull("history screen", history);
        idle(1500);
        // Its toolbar's close button (the child the screen listens on).
        Finger.tap(((ViewGroup) history.requireView().findViewById(R.id.toolbar_0589)).getChildAt(1));
        // Closing is confirmed when no HistoryFragment is left in any manager.
        assertNotNull("history closed", await(() -> fragments(main.getSupportFragmentManager(),
                app.download.ui.HistoryFragment.class).isEmpty() ? true : null));
        RecyclerView first = (RecyclerView) fragments(main.getSupportFragmentManager(),
                renrano.allvideodownloader.hdvideodownloaderapp.fragment.HomeItemsFirstBreak.class).get(0).getView();
        grid.setCurrentItem(0, false);
        idle(500);
        // The first page's first tile opens the screen added under the tag "loadFacebook".
        Finger.tap(first.findViewHolderForAdapterPosition(0).itemView);
        assertNotNull("facebook screen", await(() -> main.getSupportFragmentManager().findFragmentByTag("loadFacebook")));
    }

    @Test
    public void visitedPageShowsInTheTabsSheet() throws Exception {
        MainActivity main = main(new Intent(context, MainActivity.class));
        VideoDownloadFragment browser = visited(main, "https://example.com/tabbed");
        idle(1500);
        // The browser's tabs button: the sheet lists the open tab with the page it shows.
        Finger.tap(browser.binding.menuButton);
        // The sheet is found by the tag "tabs_fragment"; its rows must show the page's domain.
        assertNotNull("tab row", await(() -> {
            Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("tabs_fragment");
            List<String> rows = new ArrayList<>();
            if (sheet != null && sheet.getView() != null) {
                texts(sheet.getView(), rows);
            }
            return rows.stream().anyMatch(row -> row.contains("example.com")) ? rows : null;
        }));
        // The sheet's New tab, then a page; the sheet opened over it: the Tabs button counts 2.
        Finger.tap((View) ((app.download.TabsBottomSheetFragment) main.getSupportFragmentManager().findFragmentByTag("tabs_fragment")).binding.I);
        idle(1500);
        visited(main, "https://example.org/second");
        idle(1500);
        Finger.tap(browser(main).binding.menuButton);
        // Waits until the list holds two tabs and the second row is bound, since that row is
        // tapped next.
        RecyclerView tabs = await(() -> {
            Fragment open = main.getSupportFragmentManager().findFragmentByTag("tabs_fragment");
            RecyclerView list = open == null || open.getView() == null ? null : (RecyclerView) ((app.download.TabsBottomSheetFragment) open).binding.J;
            return list != null && list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null ? list : null;
        });
        // The tab count is read off the newest browser's badge as its text.
        assertNotNull("two tabs counted", await(() -> "2".contentEquals(browser(main).binding.tvTabCount.getText()) ? true : null));
        // The older tab, not the one shown.
        Finger.tap(tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_guide_image));
        // The popup opened by the row's image; fourthActionLayout is the entry that closes that
        // tab.
        Finger.tap(app.dialogs.DialogUtils.popupWindow.getContentView().findViewById(R.id.fourthActionLayout));
        idle(1500);
        // Closing a tab closes the browser; the next page's browser counts the one left.
        visited(main, "https://example.net/third");
        // With one tab closed, the browser opened for the third page must count one.
        assertNotNull("one tab counted", await(() -> "1".contentEquals(browser(main).binding.tvTabCount.getText()) ? true : null));
    }
}
