package renrano.allvideodownloader.hdvideodownloaderapp.downloads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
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
import java.util.function.BooleanSupplier;

import renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import app.dao.DatabaseInsertTask;
import app.download.tasks.DownloadViewModel;
import app.threading.DatabaseExecutor;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Downloads against a local HTTP server that serves one file, with Range support. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private HttpServer server;
    private final byte[] body = new byte[300_000];
    private String url;

    @Before
    public void startServer() throws Exception {
        new Random(5).nextBytes(body);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            if (range != null) {
                exchange.getResponseHeaders().add("Content-Range",
                        "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
            }
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(range == null ? 200 : 206, head ? -1 : body.length - from);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body, from, body.length - from);
                }
            }
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4";
    }

    @After
    public void stop() {
        server.stop(0);
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /** The app's queue: a DownloadBucket row (DownloadStarter's insert), seen by InProgressFragment, which starts the service. */
    private AdvanceDownloaderService queue(FragmentActivity host, InProgressFragment inProgress, String name) throws Exception {
        DownloadViewModel viewModel = inProgress.getViewModel();
        DatabaseExecutor.launch(viewModel, new DatabaseInsertTask(viewModel, 13, new DownloadBucket(0, url, name, "MP4_TYPE_URL",
                true, "127.0.0.1", null, (long) body.length, 1, false, System.currentTimeMillis(), "http://127.0.0.1/page", false, null)));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(host.getApplication()).getNextStartedService()) != null);
        assertNotNull("InProgressFragment started the service", started[0]);
        return Robolectric.buildService(AdvanceDownloaderService.class, started[0]).create().startCommand(0, 1).get();
    }

    private FragmentActivity host;
    private File dir;

    private <F extends Fragment> F show(F fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Before
    public void open() {
        Context context = ApplicationProvider.getApplicationContext();
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        com.liulishuo.okdownload.core.Util.enableConsoleLog();
        dir = new File(context.getExternalFilesDir(null), "All Video Downloader");
        dir.mkdirs();
        org.robolectric.shadows.ShadowStatFs.registerStats(dir, 100_000, 50_000, 50_000);
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("downloadLocation", dir.getAbsolutePath()).commit();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void queuedDownloadCompletesAndShowsInCompletedList() throws Exception {
        InProgressFragment inProgress = show(new InProgressFragment());
        queue(host, inProgress, "clip");
        File file = new File(dir, "clip.mp4");
        waitFor(() -> file.length() == body.length);
        System.out.println("FILES " + java.util.Arrays.toString(dir.list()));
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        CompletedFragment completed = show(new CompletedFragment());
        waitFor(() -> !completed.allItems.isEmpty());
        System.out.println("ITEMS " + completed.allItems);
        assertEquals(1, completed.allItems.size());
    }
}
