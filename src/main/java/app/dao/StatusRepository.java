/*
 * Gathers WhatsApp and WhatsApp Business status media from external storage and hands database
 * writes for videos, tabs and batch rows to DatabaseExecutor. The stored "whatsapp" preference
 * picks which status folder or folders are scanned. The SDK level picks both the folder paths and
 * the order of scan attempts. The two load methods run a scan on the calling thread and post the
 * list to a LiveData holder: images go to statusesLive and videos to businessStatusesLive. Several
 * public fields are second names for the same DAO, scanner and LiveData objects.
 */
package app.dao;

import app.download2.DownloadDao;
import app.ui.FileScanner;
import app.ui.PreferenceHelper;
import app.threading.AppExecutors;
import app.threading.DatabaseExecutor;
import renrano.allvideodownloader.hdvideodownloaderapp.Ad_Model.RetrofitService;

import android.os.Build;
import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.android.volley.RequestQueue;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

public final class StatusRepository {

    public final DownloadDao database;

    public final PreferenceHelper storageProvider;

    public final FileScanner settings;

    public final RetrofitService preferences;

    /**
     * Receives the image list from loadWhatsappStatuses; imageStatuses names the same object.
     */
    public final MutableLiveData statusesLive;

    /**
     * Receives the video list from loadWhatsappBusinessStatuses; videoStatuses names the same
     * object.
     */
    public final MutableLiveData businessStatusesLive;

    public final MutableLiveData statusListLive;

    public final MutableLiveData businessListLive;

    /**
     * Shared with downloadedStatuses and statusUrls, so a post through any of the three names
     * reaches observers of all three.
     */
    public final MutableLiveData downloadedLive;

    public final MutableLiveData savedLive;

    public boolean collecting;

    public RequestQueue prefsCallback;

    // The names the callers use for the same members.
    public final DownloadDao dao, downloadDao;
    public final FileScanner fileScanner;
    public final MutableLiveData imageStatuses, videoStatuses, downloadedStatuses, statusUrls;
    /**
     * Created by a field initializer, which Java runs before the constructor body. AppExecutors
     * therefore receives this before database and the other final fields below are assigned.
     */
    public final AppExecutors executors = new AppExecutors(this);

    /**
     * Each LiveData holder is created here and holds no value until something posts to it.
     */
    public StatusRepository(DownloadDao appsDatabase, PreferenceHelper preferenceHelper, FileScanner fileScanner, RetrofitService preferences) {
        this.database = appsDatabase;
        this.storageProvider = preferenceHelper;
        this.settings = fileScanner;
        this.preferences = preferences;

        MutableLiveData loadingLive = new MutableLiveData();
        this.statusesLive = loadingLive;

        MutableLiveData downloadedLive = new MutableLiveData();
        this.businessStatusesLive = downloadedLive;

        MutableLiveData statusListLive3 = new MutableLiveData();
        this.downloadedLive = statusListLive3;

        MutableLiveData savedLive = new MutableLiveData();
        this.statusListLive = savedLive;

        MutableLiveData videosLive2 = new MutableLiveData();
        this.businessListLive = videosLive2;

        MutableLiveData downloadsLive = new MutableLiveData();
        this.savedLive = downloadsLive;
        // dao and downloadDao are the same DownloadDao as database, and fileScanner is the same
        // object as settings.
        this.dao = this.downloadDao = appsDatabase;
        this.fileScanner = fileScanner;
        this.imageStatuses = this.statusesLive;
        this.videoStatuses = this.businessStatusesLive;
        this.downloadedStatuses = this.statusUrls = this.downloadedLive;
    }

    /**
     * "w" scans the WhatsApp folder, "wb" the Business folder, and "wb_all" both, with WhatsApp
     * files first; any other value returns an empty list. The switch compares hash codes and then
     * calls equals, so a hash collision cannot pick the wrong case. For example, "w" hashes to its
     * char code 119, and "wb" hashes to 119*31 + 98 = 3787. A null configType would throw from
     * hashCode, which is why the callers check for null first.
     */
    public final List findStatusFiles(String configType, String whatsappPath, String businessPath) {
        switch (configType.hashCode()) {
            case -794666451:
                if (configType.equals("wb_all")) {
                    List images = FileScanner.listImageFiles(new File(whatsappPath));
                    List data2 = FileScanner.listImageFiles(new File(businessPath));
                    List combined3 = CollectionsKt.plus((java.util.Collection) images, data2);
                    return combined3;
                }
                break;
            case 119:
                if (configType.equals("w")) {
                    List images = FileScanner.listImageFiles(new File(whatsappPath));
                    return images;
                }
                break;
            case 3787:
                if (configType.equals("wb")) {
                    List images = FileScanner.listImageFiles(new File(businessPath));
                    return images;
                }
                break;
        }
        List data2 = CollectionsKt.emptyList();
        return data2;
    }

    /**
     * Builds the image list through up to three scans, each tried only while the list is still
     * empty: findStatusFiles above SDK 29, findStatusFiles again on SDK 29, then the direct folder
     * switch. For example, on SDK 28 the first step is skipped and the second adds the empty
     * fallback, so the direct scan is the only one that fills the list. On SDK 30, an empty folder
     * is scanned twice.
     */
    public static ArrayList listStatusFilesDirect(StatusRepository repo) {
        ArrayList statusesList = new ArrayList();

        // The preference holds the source code that the switch cases match; a null value skips
        // every scan and returns the empty list.
        String configType = PreferenceHelper.getInstance(repo.settings.context).prefs.getString("whatsapp", "");
        if (configType != null) {
            String whatsappPath = getWhatsappStatusDirectory();
            String businessPath = getBusinessStatusDirectory();
            int sdkInt = Build.VERSION.SDK_INT;

            if (sdkInt > 29) {
                List statusesFiles2 = repo.findStatusFiles(configType, whatsappPath, businessPath);
                statusesList.addAll(statusesFiles2);
            }

            List fallback = CollectionsKt.emptyList();
            if (statusesList.isEmpty()) {
                // When SDK is not 29, the empty fallback is added instead, which leaves the list
                // empty so the direct scan below still runs.
                statusesList.addAll(sdkInt == 29 ? repo.findStatusFiles(configType, whatsappPath, businessPath) : fallback);
            }

            // Last resort: scan the status folders directly.
            if (statusesList.isEmpty()) {
                // Each case scans the folder of its source; "wb_all" joins both scans. An
                // unmatched value leaves fallback unchanged.
                switch (configType.hashCode()) {
                    case -794666451:
                        if (configType.equals("wb_all")) {
                            List data2 = FileScanner.listImageFiles(new File(whatsappPath));
                            List data3 = FileScanner.listImageFiles(new File(businessPath));
                            fallback = CollectionsKt.plus((java.util.Collection) data2, data3);
                        }
                        break;
                    case 119:
                        if (configType.equals("w")) {
                            fallback = FileScanner.listImageFiles(new File(whatsappPath));
                        }
                        break;
                    case 3787:
                        if (configType.equals("wb")) {
                            fallback = FileScanner.listImageFiles(new File(businessPath));
                        }
                        break;
                }

                statusesList.addAll(fallback);
            }
        }

        return statusesList;
    }

    /**
     * Follows the same three-step order as listStatusFilesDirect, but every scan lists video files
     * through findStatusDocuments and FileScanner.listVideoFiles.
     */
    public static ArrayList listStatusDocuments(StatusRepository repo) {
        ArrayList statusesList = new ArrayList();

        String configType = PreferenceHelper.getInstance(repo.settings.context).prefs.getString("whatsapp", "");
        if (configType != null) {
            String whatsappPath = getWhatsappStatusDirectory();
            String businessPath = getBusinessStatusDirectory();
            int sdkInt = Build.VERSION.SDK_INT;

            if (sdkInt > 29) {
                List statusesFiles2 = repo.findStatusDocuments(configType, whatsappPath, businessPath);
                statusesList.addAll(statusesFiles2);
            }

            List fallback = CollectionsKt.emptyList();
            if (statusesList.isEmpty()) {
                statusesList.addAll(sdkInt == 29 ? repo.findStatusDocuments(configType, whatsappPath, businessPath) : fallback);
            }

            // Last resort: scan the status folders directly.
            if (statusesList.isEmpty()) {
                // A direct video scan that matches the same source codes as findStatusDocuments;
                // an unmatched value leaves fallback empty.
                switch (configType.hashCode()) {
                    case -794666451:
                        if (configType.equals("wb_all")) {
                            List data2 = FileScanner.listVideoFiles(new File(whatsappPath));
                            List data3 = FileScanner.listVideoFiles(new File(businessPath));
                            fallback = CollectionsKt.plus((java.util.Collection) data2, data3);
                        }
                        break;
                    case 119:
                        if (configType.equals("w")) {
                            fallback = FileScanner.listVideoFiles(new File(whatsappPath));
                        }
                        break;
                    case 3787:
                        if (configType.equals("wb")) {
                            fallback = FileScanner.listVideoFiles(new File(businessPath));
                        }
                        break;
                }

                statusesList.addAll(fallback);
            }
        }

        return statusesList;
    }

    /**
     * Above SDK 29 the Business status folder sits under Android/media/com.whatsapp on external
     * storage; on SDK 29 and below it hangs off the storage root. String concatenation turns the
     * File from Environment into its path.
     */
    public static String getBusinessStatusDirectory() {
        if (Build.VERSION.SDK_INT > 29) {
            String sdCard2 = Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp Business/Media/.Statuses";
            return sdCard2;
        }

        String sdCard2 = Environment.getExternalStorageDirectory() + "/WhatsApp Business/Media/.Statuses";
        return sdCard2;
    }

    /**
     * Uses the same SDK split as getBusinessStatusDirectory, but for the WhatsApp folder rather
     * than WhatsApp Business.
     */
    public static String getWhatsappStatusDirectory() {
        if (Build.VERSION.SDK_INT > 29) {
            String sdCard2 = Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
            return sdCard2;
        }

        String sdCard2 = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses";
        return sdCard2;
    }

    /**
     * The video counterpart of findStatusFiles, with the same source codes and hash cases;
     * unmatched values give an empty list.
     */
    public final List findStatusDocuments(String configType, String whatsappPath, String businessPath) {
        switch (configType.hashCode()) {
            case -794666451:
                if (configType.equals("wb_all")) {
                    List images = FileScanner.listVideoFiles(new File(whatsappPath));
                    List data2 = FileScanner.listVideoFiles(new File(businessPath));
                    List combined3 = CollectionsKt.plus((java.util.Collection) images, data2);
                    return combined3;
                }
                break;
            case 119:
                if (configType.equals("w")) {
                    List images = FileScanner.listVideoFiles(new File(whatsappPath));
                    return images;
                }
                break;
            case 3787:
                if (configType.equals("wb")) {
                    List images = FileScanner.listVideoFiles(new File(businessPath));
                    return images;
                }
                break;
        }
        List data2 = CollectionsKt.emptyList();
        return data2;
    }

    /**
     * Runs the image scan on the calling thread, posts the list to statusesLive and returns
     * without suspending. postValue hands the value to the main thread, so the caller may be on a
     * background dispatcher. A thrown exception becomes a failure result through createFailure, so
     * resumeWith completes the continuation exceptionally and getResult rethrows it to the caller
     * instead of returning Unit.
     */
    public final Object loadWhatsappStatuses(kotlin.coroutines.Continuation frame) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlinx.coroutines.CancellableContinuationImpl continuation = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(frame), 1);
        continuation.initCancellability();
        Object result;
        try {
            ArrayList filesDirect = listStatusFilesDirect(this);
            this.statusesLive.postValue(filesDirect);
            result = unit;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        continuation.resumeWith(result);
        Object outcome = continuation.getResult();
        // resumeWith already ran, so getResult returns at once. The check follows the
        // suspend-function convention of passing the suspended marker through unchanged.
        if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return outcome;
        }
        return unit;
    }

    /**
     * Follows the same pattern as loadWhatsappStatuses, but scans video files with
     * listStatusDocuments and posts them to businessStatusesLive.
     */
    public final Object loadWhatsappBusinessStatuses(kotlin.coroutines.Continuation frame) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlinx.coroutines.CancellableContinuationImpl continuation = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(frame), 1);
        continuation.initCancellability();
        Object result;
        try {
            ArrayList documents = listStatusDocuments(this);
            this.businessStatusesLive.postValue(documents);
            result = unit;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        continuation.resumeWith(result);
        Object outcome = continuation.getResult();
        if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return outcome;
        }
        return unit;
    }

    public final void renameVideo(int id, String videoName) {
        // Passes id, videoName and the constant 1 to WhatsappFileAction, then hands the action to
        // DatabaseExecutor with this repository.
        DatabaseExecutor.execute(this, new WhatsappFileAction(this, id, videoName, 1));
    }

    public final void updateVideoInfo(long screenX, String videoName, String title, String mediaUrl) {
        // The order changes on the way in: WhatsappDownloadAction receives videoName before
        // screenX, followed by title and mediaUrl.
        DatabaseExecutor.execute(this, new WhatsappDownloadAction(this, videoName, screenX, title, mediaUrl));
    }

    public final void markOpened(int id) {
        // TabsStatementAction is built with 2 here; the tab branch in TabActionHandler builds the
        // same class with a tab id and 0.
        DatabaseExecutor.execute(this, new TabsStatementAction(this, id, 2));
    }

    /** Marks a downloaded video as seen (isNewVideo = 0), like markOpened. */
    public final void markVideoSeen(int id) {
        markOpened(id);
    }

    /** Deletes one downloaded video's row (DELETE FROM VideoDetailsBucket WHERE id = ?), off the main thread. */
    public final void deleteVideo(int id) {
        DatabaseExecutor.execute(this, (Object context) -> {
            DownloadDao dao = this.database;
            dao.database.assertNotSuspendingTransaction();
            // Statement 10 is the DAO's shared prepared statement. It is released in the outer
            // finally so that a failed delete still returns it for reuse.
            androidx.sqlite.db.SupportSQLiteStatement statement = dao.__preparedStmt10.acquire();
            statement.bindLong(1, id);
            try {
                dao.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
            } finally {
                dao.__preparedStmt10.release(statement);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Stores a finished download's VideoDetailsBucket row, off the main thread. */
    public final void insert(renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket videoDetails) {
        DatabaseExecutor.execute(this, (Object context) -> {
            // The lambda ignores its context argument and always returns Unit after
            // insertVideoDetails.
            this.database.insertVideoDetails(videoDetails);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * The browser was closed: the page histories of tabs that no longer exist go
     * (DELETE FROM TabsHistory WHERE tabId NOT IN the NewTabs ids), off the main thread.
     */
    public final void deleteOldEntries() {
        DatabaseExecutor.execute(this, (Object context) -> {
            androidx.room.RoomDatabase db = this.database.database;
            // Room throws here if this lambda ever runs on the main thread.
            db.assertNotMainThread();
            // Compiled fresh on each call rather than taken from a shared statement, so it is
            // closed in the finally below; an IOException from close is ignored.
            androidx.sqlite.db.SupportSQLiteStatement statement = db.compileStatement("DELETE FROM TabsHistory WHERE tabId NOT IN (SELECT tabId FROM NewTabs)");
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                try {
                    statement.close();
                } catch (java.io.IOException ignored) {
                }
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The batch rows' writes that run on the caller's (background) thread. */
    public final BatchDao batchDao = new BatchDao();

    /**
     * An inner class, so deleteById reads the enclosing repository's database field and needs no
     * DAO of its own.
     */
    public final class BatchDao {
        /** DELETE FROM BatchDetailsBucket WHERE id = ? (the DAO's statement 6). */
        public void deleteById(int id) {
            database.deleteInProgressDownloadById(id);
        }
    }
}
