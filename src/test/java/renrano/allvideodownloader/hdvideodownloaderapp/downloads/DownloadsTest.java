package renrano.allvideodownloader.hdvideodownloaderapp.downloads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.io.IOException;
import org.robolectric.android.controller.ServiceController;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import app.download.ui.InProgressActionHandler;
import java.util.function.BooleanSupplier;

import renrano.allvideodownloader.hdvideodownloaderapp.Finger;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;
import app.dao.DatabaseInsertTask;
import app.download.tasks.DownloadViewModel;
import app.threading.DatabaseExecutor;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Downloads against a local HTTP server that serves one file, with Range support. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class DownloadsTest {
    private HttpServer server;
    private final byte[] body = new byte[300_000];
    private String url;
    private static final int HALF = 100_000;
    private final CountDownLatch halfSent = new CountDownLatch(1);
    private final CountDownLatch release = new CountDownLatch(1);
    private volatile boolean trickle = true;
    /** Holds a whole-file body back while shut; open (count 0) unless a test shuts it. */
    private volatile CountDownLatch bodyGate = new CountDownLatch(0);
    private final List<Integer> ranges = new CopyOnWriteArrayList<>();
    /** Every request the server got, as "from-to". */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        new Random(5).nextBytes(body);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = 0;
            int to = body.length - 1;
            if (range != null) {
                String[] ends = range.substring("bytes=".length()).split("-", -1);
                from = Integer.parseInt(ends[0]);
                to = ends[1].isEmpty() ? to : Integer.parseInt(ends[1]);
                ranges.add(from);
            }
            requests.add(from + "-" + to);
            boolean slow = !exchange.getRequestURI().getPath().startsWith("/clip") && to - from > 1 && from == 0;
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            if (range != null) {
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            }
            exchange.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (slow) {
                    // The first full request sends a part, then trickles (1000 bytes a tenth of a
                    // second, while trickle is on; the last byte waits, however slow the test is)
                    // until the test lets it go on. Stalled (trickle off), it then drops the
                    // connection, whose read a pause or cancel left waiting, with the rest unsent.
                    out.write(body, 0, HALF);
                    out.flush();
                    halfSent.countDown();
                    int sent = HALF;
                    while (sent < body.length && !release.await(100, TimeUnit.MILLISECONDS)) {
                        int n = trickle ? Math.min(1000, body.length - 1 - sent) : 0;
                        out.write(body, sent, n);
                        out.flush();
                        sent += n;
                    }
                    if (trickle) {
                        out.write(body, sent, body.length - sent);
                    }
                } else {
                    if (to - from > 1) {
                        bodyGate.await();
                    }
                    out.write(body, from, to - from + 1);
                }
            } catch (IOException | InterruptedException e) {
                // The client went away (pause or cancel).
            }
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        release.countDown();
        server.stop(0);
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private ServiceController<AdvanceDownloaderService> service;

    /** Idles the main looper until done; service starts made meanwhile reach the running service. */
    void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, 200);
    }

    void waitFor(BooleanSupplier done, int stepMillis) throws InterruptedException {
        long end = System.nanoTime() + 180_000_000_000L;
        for (int i = 0; System.nanoTime() < end && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            Intent next;
            while (service != null && (next = shadowOf(host.getApplication()).getNextStartedService()) != null) {
                service.withIntent(next).startCommand(0, i + 2);
            }
            Thread.sleep(20);
        }
    }

    /** The app's queue: a DownloadBucket row (DownloadStarter's insert), seen by InProgressFragment, which starts the service. */
    private AdvanceDownloaderService queue(FragmentActivity host, InProgressFragment inProgress, String name) throws Exception {
        // The folder setting the app reads (Settings' download location).
        inProgress.getPreferences().prefs.edit().putString("downloadLocation", dir.getAbsolutePath()).commit();
        DownloadViewModel viewModel = inProgress.getViewModel();
        DatabaseExecutor.launch(viewModel, new DatabaseInsertTask(viewModel, 13, new DownloadBucket(0, url + name + ".mp4", name, "MP4_TYPE_URL",
                true, "127.0.0.1", null, (long) body.length, 1, false, System.currentTimeMillis(), "http://127.0.0.1/page", false, null)));
        startService();
        return service.get();
    }

    private FragmentActivity host;
    private File dir;

    private <F extends Fragment> F show(F fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** A fresh process per test: the EventBus and OkDownload singletons hold the previous test's main-thread state. */
    static void forget(Class<?> type, String field) throws ReflectiveOperationException {
        java.lang.reflect.Field singleton = type.getDeclaredField(field);
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    @Before
    public void open() throws Exception {
        forget(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        forget(com.liulishuo.okdownload.OkDownload.class, "singleton");
        // The service keeps the ids whose completion it handled, and its count of downloads, for the
        // process; each test is a new start.
        renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService.Companion.getCompletedIds().clear();
        AdvanceDownloaderService.itemCount = 0;
        // FileProvider keeps each authority's roots, which lay in the previous test's temporary folder.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Context context = ApplicationProvider.getApplicationContext();
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        dir = new File(android.os.Environment.getExternalStorageDirectory(), "All Video Downloader");
        dir.mkdirs();
        org.robolectric.shadows.ShadowStatFs.registerStats(dir, 100_000, 50_000, 50_000);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void finishedDownloadsShowOnceEachWithTheirSizeInTheCompletedList() throws Exception {
        InProgressFragment inProgress = downloadsTab();
        pick("clip");
        startService();
        pick("clip two");
        File first = new File(dir, "clip.mp4");
        File second = new File(dir, "clip two.mp4");
        waitFor(() -> first.length() == body.length && second.length() == body.length);
        assertArrayEquals(body, Files.readAllBytes(second.toPath()));
        android.view.View screen = host.getWindow().getDecorView();
        long[] settle = {System.nanoTime() + 3_000_000_000L};
        waitFor(() -> System.nanoTime() > settle[0]);
        tapText(screen, "Completed");
        look(screen, "downloads-completed");
        CompletedFragment completed = (CompletedFragment) find(host.getSupportFragmentManager(), CompletedFragment.class);
        androidx.recyclerview.widget.RecyclerView rows = completed.requireView().findViewById(R.id.rv_videosList);
        assertEquals(2, rows.getAdapter().getItemCount());
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.view.View row = rows.getChildAt(i);
            shown.add(((android.widget.TextView) row.findViewById(R.id.txtNameVM)).getText() + " " + ((android.widget.TextView) row.findViewById(R.id.txtSizeVM)).getText());
        }
        assertEquals(java.util.Arrays.asList("clip two 293.0 KB", "clip 293.0 KB"), shown);
        VideoDetailsBucket row = completed.allItems.get(1);
        assertEquals(first.getAbsolutePath(), row.getVideoPath());
        assertEquals("http://127.0.0.1/page", row.getBrowserUrl()); // the page it came from, for the by-site grouping
    }

    @Test
    public void downloadCancelledFromTheInProgressListLeavesNoPartialFile() throws Exception {
        InProgressFragment inProgress = downloadsTab();
        pick("cancelled");
        startService();
        waitFor(() -> halfSent.getCount() == 0 && !inProgress.downloadItems.isEmpty() && control(inProgress, R.id.pause_button).isShown());
        File file = inProgress.downloadItems.get(0).getTask().getFile();
        assertTrue("part written before the cancel", file.length() > 0);
        // The list's selection mode (its event: no control of the downloads tab posts it), once no
        // bytes are on the way (a progress update rebinds the row under the finger).
        trickle = false;
        inProgress.getViewModel().updatedLive.setValue(Boolean.TRUE);
        long[] written = {-1};
        waitFor(() -> written[0] == (written[0] = file.length()) && control(inProgress, R.id.select_check_box).isShown());
        android.view.View card = inProgress.requireView().findViewById(R.id.cv_in_progress);
        waitFor(() -> {
            // A tap that lands while the list is being rebound (its row has no position then)
            // selects nothing, and the card stays hidden: the finger taps again.
            if (!card.isShown()) {
                Finger.tap(control(inProgress, R.id.select_check_box));
            }
            return card.isShown();
        });
        Finger.draw(card, "downloads-selected");
        Finger.tap(card);
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Finger.draw(ask.getWindow().getDecorView(), "downloads-cancel-dialog");
        tapText(ask.getWindow().getDecorView(), host.getString(R.string.dl_cancel_downloads));
        release.countDown();
        long[] end = {System.nanoTime() + 3_000_000_000L};
        waitFor(() -> System.nanoTime() > end[0]);
        assertFalse(file.exists());
    }

    @Test
    public void downloadLeftUnfinishedByAnEndedProcessRestartsWhenTheInProgressPageOpens() throws Exception {
        // What the ended process left: its row (started, so no longer to start, and not completed),
        // the part it wrote, and the folder setting.
        app.dao.StatusRepository repository = org.koin.java.KoinJavaComponent.get(app.dao.StatusRepository.class);
        Thread insert = new Thread(() -> repository.dao.insertDownload(new DownloadBucket(0, url + "clip left.mp4", "clip left", "MP4_TYPE_URL",
                false, "127.0.0.1", null, (long) body.length, 1, false, System.currentTimeMillis(), "http://127.0.0.1/page", false, null)));
        insert.start();
        insert.join();
        File file = new File(dir, "clip left.mp4");
        Files.write(file.toPath(), java.util.Arrays.copyOf(body, HALF));
        app.ui.PreferenceHelper.getInstance(ApplicationProvider.getApplicationContext()).prefs.edit()
                .putString("downloadLocation", dir.getAbsolutePath()).commit();
        downloadsTab();
        startService();
        waitFor(() -> file.length() == body.length);
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        // The finished download's last notification update comes a second later, while this test's files still exist.
        waitFor(() -> !AdvanceDownloaderService.Companion.getCompletedIds().isEmpty());
    }

    /** Keeps every notification posted, so one replaced within the same main-looper turn is still seen. */
    @org.robolectric.annotation.Implements(android.app.NotificationManager.class)
    public static class PostedNotifications extends org.robolectric.shadows.ShadowNotificationManager {
        static final List<android.app.Notification> posted = new CopyOnWriteArrayList<>();

        @Override @org.robolectric.annotation.Implementation
        protected void notify(String tag, int id, android.app.Notification notification) {
            posted.add(notification);
            super.notify(tag, id, notification);
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = PostedNotifications.class)
    public void downloadShowsProgressThenCompletedNotificationsOpeningTheApp() throws Exception {
        PostedNotifications.posted.clear();
        InProgressFragment inProgress = show(new InProgressFragment());
        bodyGate = new CountDownLatch(1);
        queue(host, inProgress, "clip");
        // The download posts its start (downloadFromBeginning) to the main looper before it asks for
        // the body. The listener counts progress from the offset that the start finds; so the start
        // is handled, as on a device, before any byte arrives.
        waitFor(() -> requests.contains("0-" + (body.length - 1)));
        shadowOf(Looper.getMainLooper()).idle();
        bodyGate.countDown();
        waitFor(() -> PostedNotifications.posted.stream().anyMatch(n -> "Download Completed".equals(n.extras.getString("android.title"))));
        java.util.Set<String> opens = new java.util.LinkedHashSet<>(); // what the notifications' content intents open, in turn
        for (android.app.Notification n : PostedNotifications.posted) {
            Intent open = n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent();
            if (open != null) {
                opens.add(open.getComponent().getShortClassName() + " " + open.getStringExtra("percentage")); // MainActivity reads a String
            }
        }
        // Progress (66), the download's own notification completed (100), the "Download Completed" one (100).
        assertEquals(java.util.Arrays.asList(".activity.MainActivity 66", ".activity.MainActivity 100"), new java.util.ArrayList<>(opens));
        // The running notification shows no button (its state joins none); the finished video's shows the two it joins.
        android.app.Notification running = PostedNotifications.posted.stream().filter(n -> (n.flags & android.app.Notification.FLAG_ONGOING_EVENT) != 0
                && n.bigContentView.getLayoutId() == R.layout.notification_main).findFirst().get();
        android.app.Notification done = PostedNotifications.posted.stream().filter(n -> (n.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0
                && n.bigContentView.getLayoutId() == R.layout.notification_main).findFirst().get();
        assertEquals(java.util.Collections.emptyList(), buttons(running, "notification-running"));
        assertEquals(java.util.Arrays.asList("Share", "Close"), buttons(done, "notification-completed"));
    }

    /** The notification's buttons a user sees, its layout drawn at a phone's width. */
    private java.util.List<String> buttons(android.app.Notification n, String drawing) throws IOException {
        android.widget.FrameLayout shade = new android.widget.FrameLayout(host);
        shade.addView(n.bigContentView.apply(host, shade));
        shade.measure(android.view.View.MeasureSpec.makeMeasureSpec(1233, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        shade.layout(0, 0, shade.getMeasuredWidth(), shade.getMeasuredHeight());
        shade.setBackgroundColor(android.graphics.Color.WHITE);
        Finger.draw(shade, drawing);
        java.util.List<String> shown = new java.util.ArrayList<>();
        collect(shade, shown);
        return shown;
    }

    private static void collect(android.view.View view, java.util.List<String> shown) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.Button) {
            shown.add(((android.widget.Button) view).getText().toString());
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            collect(((android.view.ViewGroup) view).getChildAt(i), shown);
        }
    }

    @Test
    public void wifiOnlySettingStopsADownloadOnMobileData() throws Exception {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities cellular = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(android.net.NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), cellular);
        InProgressFragment inProgress = show(new InProgressFragment());
        inProgress.getPreferences().prefs.edit().putBoolean("isWifi", true).commit(); // Settings' "download over Wi-Fi only" switch
        DownloadViewModel viewModel = inProgress.getViewModel(); // DownloadStarter's second row, the one the in-progress list shows
        DatabaseExecutor.launch(viewModel, new DatabaseInsertTask(viewModel, 14, new renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket(0, url + "mobile.mp4", "mobile",
                "MP4_TYPE_URL", true, null, (long) body.length, 1, null, "Queued", false, "127.0.0.1", false, System.currentTimeMillis(), "http://127.0.0.1/page", null, null, null, null, false, null)));
        queue(host, inProgress, "mobile");
        waitFor(() -> halfSent.getCount() == 0 && !inProgress.downloadItems.isEmpty());
        DownloadTask task = inProgress.downloadItems.get(0).getTask();
        inProgress.adapter.notifyDataSetChanged(); // the row bound again now that its task runs, as on each list update
        waitFor(() -> StatusUtil.getStatus(task) != StatusUtil.Status.RUNNING);
        release.countDown();
        long[] end = {System.nanoTime() + 2_000_000_000L};
        waitFor(() -> System.nanoTime() > end[0]);
        assertTrue("stopped on mobile data", task.getFile() == null || task.getFile().length() < body.length);
        assertTrue("the mobile data dialog was shown", inProgress.mobileDataDialogShown);
    }

    /** The main screen as a returning user opens it on a phone on Wi-Fi, on its downloads tab's first page. */
    private InProgressFragment downloadsTab() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.POST_NOTIFICATIONS");
        host = Robolectric.buildActivity(renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity.class).setup().get();
        android.view.View screen = host.getWindow().getDecorView();
        tapText(screen, "Downloads");
        tapText(screen, "In progress");
        look(screen, "downloads-tab");
        app.download.ui.MainTabFragment tab = (app.download.ui.MainTabFragment) find(host.getSupportFragmentManager(), app.download.ui.MainTabFragment.class);
        return (InProgressFragment) find(tab.getChildFragmentManager(), InProgressFragment.class);
    }

    /** Draws the screen as it is (which also lets a page that slides in finish its slide). */
    static void look(android.view.View screen, String name) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Finger.draw(screen, name);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of that type whose screen shows (a pager may hold an older one too). */
    static Fragment find(androidx.fragment.app.FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.getView().isShown()) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps the view that shows the text (the topmost clickable one there takes the touch). */
    static void tapText(android.view.View root, String text) {
        android.view.View found = withText(root, text);
        assertNotNull("on screen: " + text, found);
        Finger.tap(found);
    }

    static android.view.View withText(android.view.View view, String text) {
        if (view.isShown() && view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A video picked in the browser, queued as the app queues it (MainFragment.saveDownloadInfo). */
    private void pick(String name) {
        renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment home = (renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment)
                find(host.getSupportFragmentManager(), renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment.class);
        home.getPrefs().prefs.edit().putString("downloadLocation", dir.getAbsolutePath()).commit();
        home.saveDownloadInfo(new renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo(body.length, name, null, url + name + ".mp4",
                "720p", false, 0, 1, "MP4_TYPE_URL", "http://127.0.0.1/page", "127.0.0.1"));
    }

    /** A control of the in-progress list's first row as it is on screen now. */
    private static android.view.View control(InProgressFragment list, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView rows = list.requireView().findViewById(R.id.rv_in_progress);
        androidx.recyclerview.widget.RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        return first == null ? rows : first.itemView.findViewById(id);
    }

    /**
     * The looper's step while the first start is awaited: shorter than the 200 ms after which the
     * downloads page marks the row it started, so the start reaches the service before that, as on
     * a device (else the page, seeing no download in the service, starts the row again).
     */
    private static final int FIRST_START_STEP = 100;

    /** Starts the service the downloads page asked for, as the system does. */
    private void startService() throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(host.getApplication()).getNextStartedService()) != null, FIRST_START_STEP);
        assertNotNull("the downloads page started the service", started[0]);
        service = Robolectric.buildService(AdvanceDownloaderService.class, started[0]).create().startCommand(0, 1);
    }

    @Test
    public void pausedDownloadStaysPausedThenResumesToTheSameBytes() throws Exception {
        InProgressFragment inProgress = downloadsTab();
        pick("paused");
        startService();
        waitFor(() -> halfSent.getCount() == 0 && !inProgress.downloadItems.isEmpty() && control(inProgress, R.id.pause_button).isShown());
        Finger.draw(inProgress.requireView(), "downloads-in-progress");
        trickle = false; // no bytes on the way while the pause is tapped
        Thread.sleep(500);
        Finger.tap(control(inProgress, R.id.pause_button));
        Thread.sleep(1000); // wall time for the stopped transfer's last progress, as on a phone before the pause is reported 500 ms later
        int asked = requests.size();
        File file = inProgress.downloadItems.get(0).getTask().getFile();
        long part = file.length();
        long[] end = {System.nanoTime() + 4_000_000_000L};
        waitFor(() -> System.nanoTime() > end[0]); // the server would send the rest at once now
        release.countDown(); // the stalled connection is dropped: a late byte on it would report progress on the paused row
        assertEquals("no request after the pause: " + requests, asked, requests.size());
        assertEquals("the part stays as it was", part, file.length());
        assertTrue(part < body.length);
        waitFor(() -> control(inProgress, R.id.stop_button).isShown());
        assertTrue("the paused row offers resume", control(inProgress, R.id.stop_button).isShown());
        Finger.draw(inProgress.requireView(), "downloads-paused");
        Finger.tap(control(inProgress, R.id.stop_button));
        waitFor(() -> file.length() == body.length);
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        assertTrue("resumed from the part already written: " + ranges, ranges.get(ranges.size() - 1) > 0);
        waitFor(() -> !AdvanceDownloaderService.Companion.getCompletedIds().isEmpty()); // its last notification update, as above
    }
}
