package renrano.allvideodownloader.hdvideodownloaderapp.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;

import app.download2.BucketQueryCallable;
import app.download2.DownloadDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The downloads database as the app builds it (Koin single in ComponentFactory kind 5: same file
 * name, destructive fallback), used through DownloadDao and the row mapping of BucketQueryCallable.
 * Room refuses main-thread access, so every database call runs on a worker thread, like the app's
 * IO dispatcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadInfoDBTest {
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private DownloadInfoDB db;
    private DownloadDao dao;

    @Before
    public void open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DownloadInfoDB.class, "videoDownloadsHdVideoDownloaderApp.db")
                .fallbackToDestructiveMigration()
                .build();
        dao = db.downloadInfoDao();
    }

    @After
    public void close() {
        db.close();
        io.shutdownNow();
    }

    private <T> T onIo(Callable<T> job) throws Exception {
        return io.submit(job).get();
    }

    /** A finished download stored the way DatabaseInsertTask kind 10 does shows up in the completed list (kind 6 query); a locked one does not. */
    @Test
    public void finishedDownloadAppearsInCompletedList() throws Exception {
        List<?> completed = onIo(() -> {
            dao.insertVideoDetails(new VideoDetailsBucket(0, "https://videos.example/clip.mp4", "/sdcard/Download/clip.mp4", "clip.mp4", "mp4", 2048L, 720, "https://videos.example/page", false, "videos.example", "16 Dec 2026", false, true, false, null, null));
            dao.insertVideoDetails(new VideoDetailsBucket(0, "https://videos.example/secret.mp4", "/private/secret.mp4", "secret.mp4", "mp4", 10L, null, null, false, "videos.example", "16 Dec 2026", true, false, false, null, null));
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VideoDetailsBucket WHERE isLocked = ? or (isLocked is null) ORDER BY id DESC", 1);
            query.bindLong(1, 0);
            return (List<?>) new BucketQueryCallable(dao, query, 3).call();
        });
        assertEquals(1, completed.size());
        VideoDetailsBucket row = (VideoDetailsBucket) completed.get(0);
        assertTrue(row.getId() > 0);
        assertEquals("clip.mp4", row.getVideoName());
        assertEquals("/sdcard/Download/clip.mp4", row.getVideoPath());
        assertEquals(2048L, row.getVideoSize());
        assertEquals(Integer.valueOf(720), row.getBandwidth());
        assertEquals(Boolean.TRUE, row.isNewVideo());
    }

    /** Each started download (insertDownload with id 0) gets its own new key, and the in-progress screen's latest-row query returns the newest one. */
    @Test
    public void startedDownloadsGetNewIdsAndLatestIsNewest() throws Exception {
        DownloadBucket latest = onIo(() -> {
            dao.insertDownload(new DownloadBucket(0, "/sdcard/Download", "first.mp4", "mp4", true, "videos.example", null, 100L, 1, false, 1L, null, false, null));
            dao.insertDownload(new DownloadBucket(0, "/sdcard/Download", "second.mp4", "mp4", true, "videos.example", null, 200L, 1, false, 2L, null, false, null));
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadBucket ORDER BY id DESC LIMIT 1", 0);
            return (DownloadBucket) new BucketQueryCallable(dao, query, 5).call();
        });
        assertEquals(2, (int) onIo(dao::getDownloadCount));
        assertEquals("second.mp4", latest.getVideoName());
        assertNotEquals(0, latest.getId());
        assertEquals(Long.valueOf(200L), latest.getVideoSize());
    }
}
