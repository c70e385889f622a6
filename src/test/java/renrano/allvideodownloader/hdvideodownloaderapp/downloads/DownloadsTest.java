package renrano.allvideodownloader.hdvideodownloaderapp.downloads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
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

    @Test
    public void serviceDownloadsTheFile() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        com.liulishuo.okdownload.core.Util.enableConsoleLog();
        com.liulishuo.okdownload.OkDownload.with().setMonitor(new com.liulishuo.okdownload.DownloadMonitor() {
            public void taskStart(com.liulishuo.okdownload.DownloadTask t) {}
            public void taskDownloadFromBreakpoint(com.liulishuo.okdownload.DownloadTask t, com.liulishuo.okdownload.core.breakpoint.BreakpointInfo i) {}
            public void taskDownloadFromBeginning(com.liulishuo.okdownload.DownloadTask t, com.liulishuo.okdownload.core.breakpoint.BreakpointInfo i, com.liulishuo.okdownload.core.cause.ResumeFailedCause c) {}
            public void taskEnd(com.liulishuo.okdownload.DownloadTask t, com.liulishuo.okdownload.core.cause.EndCause c, Exception e) {
                System.out.println("TASKEND " + c + " " + e + " " + t.getFile() + " " + (t.getFile() == null ? -1 : t.getFile().length()));
                if (e != null) e.printStackTrace(System.out);
            }
        });
        File dir = new File(context.getExternalFilesDir(null), "All Video Downloader");
        dir.mkdirs();
        org.robolectric.shadows.ShadowStatFs.registerStats(dir, 100_000, 50_000, 50_000);
        Intent intent = new Intent(context, AdvanceDownloaderService.class)
                .setAction("mp4Type")
                .putExtra("service_video_url", url)
                .putExtra("download_file_path", dir.getAbsolutePath())
                .putExtra("download_file_title", "clip")
                .putExtra("download_file_notify_id", 7);
        Robolectric.buildService(AdvanceDownloaderService.class, intent).create().startCommand(0, 1);
        File file = new File(dir, "clip.mp4");
        waitFor(() -> file.length() == body.length);
        System.out.println("FILES " + java.util.Arrays.toString(dir.list()));
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
    }
}
