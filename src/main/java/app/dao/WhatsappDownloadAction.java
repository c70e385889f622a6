package app.dao;

import A6.v_2;

import N1.o_2;
import N1.q_2;

import app.download2.DownloadDao;

import database.AppDatabase;
import database.DatabaseExecutor;

import android.database.Cursor;

import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;

/**
 * The constructor fixes kind: the File constructor gives 0 and the String constructor gives 1.
 * invoke casts fileOrPath to File for kind 0 and to String for kind 1, so each kind must stay
 * paired with its constructor.
 */
public final class WhatsappDownloadAction implements Ka.l_2 {
    public final Object fileOrPath;
    public final long $time;
    public final int kind;
    public final String param;
    public final StatusRepository repository;
    public final String title;

    public WhatsappDownloadAction(String str, long j, StatusRepository statusRepository, File file, String str2) {
        this.kind = 0;
        this.$time = j;
        this.repository = statusRepository;
        this.fileOrPath = file;
        this.title = str2;
        this.param = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                La.j.e((AppDatabase) obj, "p1");
                long currentTimeMillis = System.currentTimeMillis();
                // The same boxed zero fills a slot in both inserted records.
                Integer zero = 0;
                // Positionally, $time goes into the videoSize slot, and browserUrl is set to
                // "whatsapp.com".
                DownloadBucket downloadBucket = new DownloadBucket(0, "", this.param, "whatsapp", false, "whatsapp", zero, Long.valueOf(this.$time), null, true, Long.valueOf(currentTimeMillis), "whatsapp.com", null, null);
                StatusRepository statusRepository = this.repository;
                statusRepository.database.insertDownload(downloadBucket);
                // This reuses currentTimeMillis, so both inserted records carry the same
                // timestamp.
                InProgressDownloadBucket inProgressDownloadBucket = new InProgressDownloadBucket(0, "", this.param, "whatsapp", Boolean.FALSE, zero, Long.valueOf(this.$time), null, null, "Completed", Boolean.FALSE, "whatsapp", Boolean.TRUE, Long.valueOf(currentTimeMillis), "whatsapp.com", null, null, null, null, Boolean.FALSE, null);
                DownloadDao downloadDao = statusRepository.database;
                downloadDao.insertInProgressDownload(inProgressDownloadBucket);
                q_2 query = q_2.c(1, "SELECT * FROM DownloadBucket WHERE browserUrl = ?");
                // The filter compares browserUrl with "whatsapp".
                query.j(1, "whatsapp");
                o_2 db = downloadDao.__db;
                db.b();
                Cursor cursor = Ab.b_2.y(db, query);
                ArrayList<DownloadBucket> allVideoHistory;
                try {
                    int idIndex = v_2.w(cursor, "id");
                    int videoPathIndex = v_2.w(cursor, "videoPath");
                    int videoNameIndex = v_2.w(cursor, "videoName");
                    int videoTypeIndex = v_2.w(cursor, "videoType");
                    int haveToDownloadIndex = v_2.w(cursor, "haveToDownload");
                    int videoDomainNameIndex = v_2.w(cursor, "videoDomainName");
                    int videoBandwidthIndex = v_2.w(cursor, "videoBandwidth");
                    int videoSizeIndex = v_2.w(cursor, "videoSize");
                    int urlCountIndex = v_2.w(cursor, "urlCount");
                    int isCompletedIndex = v_2.w(cursor, "isCompleted");
                    int startTimeIndex = v_2.w(cursor, "startTime");
                    int browserUrlIndex = v_2.w(cursor, "browserUrl");
                    int batchIndex = v_2.w(cursor, "batch");
                    int batchIdIndex = v_2.w(cursor, "batchId");
                    allVideoHistory = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String videoPath = cursor.getString(videoPathIndex);
                        String videoName = cursor.getString(videoNameIndex);
                        String videoType = cursor.getString(videoTypeIndex);
                        // haveToDownload and isCompleted are read without null checks. The other
                        // optional columns keep SQL NULL as Java null.
                        boolean haveToDownload = cursor.getInt(haveToDownloadIndex) != 0;
                        String videoDomainName = cursor.getString(videoDomainNameIndex);
                        Integer videoBandwidth = cursor.isNull(videoBandwidthIndex) ? null : Integer.valueOf(cursor.getInt(videoBandwidthIndex));
                        Long videoSize = cursor.isNull(videoSizeIndex) ? null : Long.valueOf(cursor.getLong(videoSizeIndex));
                        Integer urlCount = cursor.isNull(urlCountIndex) ? null : Integer.valueOf(cursor.getInt(urlCountIndex));
                        boolean isCompleted = cursor.getInt(isCompletedIndex) != 0;
                        Long startTime = cursor.isNull(startTimeIndex) ? null : Long.valueOf(cursor.getLong(startTimeIndex));
                        String browserUrl = cursor.isNull(browserUrlIndex) ? null : cursor.getString(browserUrlIndex);
                        Boolean batch = cursor.isNull(batchIndex) ? null : Boolean.valueOf(cursor.getInt(batchIndex) != 0);
                        Integer batchId = cursor.isNull(batchIdIndex) ? null : Integer.valueOf(cursor.getInt(batchIdIndex));
                        allVideoHistory.add(new DownloadBucket(id, videoPath, videoName, videoType, haveToDownload,
                                videoDomainName, videoBandwidth, videoSize, urlCount, isCompleted, startTime, browserUrl,
                                batch, batchId));
                    }
                } finally {
                    cursor.close();
                    query.e();
                }
                // This needs at least one matching row. An empty result makes get(0) throw
                // IndexOutOfBoundsException after both inserts have already run.
                int historyId = allVideoHistory.get(0).getId();
                File file = (File) this.fileOrPath;
                String absolutePath = file.getAbsolutePath();
                La.j.b(absolutePath);
                // Positionally: historyId becomes the id, the absolute file path the videoPath,
                // param the videoName, title the videoType, $time the videoSize, and 1 the
                // batchCount.
                DatabaseExecutor.execute(statusRepository, new MenuClickListener(new VideoDetailsBucket(historyId, "", absolutePath, this.param, this.title, this.$time, null, "whatsapp.com", Boolean.FALSE, "whatsapp", null, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null, 1), statusRepository));
                return wa.l_2.a;
            }
            default:
                La.j.e((AppDatabase) obj, "p1");
                DownloadDao downloadDao3 = this.repository.database;
                downloadDao3.__db.b();
                N1.v_2 sharedSQLiteStatement = downloadDao3.updateVideoDetailsStatement;
                S1.i acquire = sharedSQLiteStatement.a();
                // Bind order is $time, title, the path string, constant 0, then param.
                acquire.p(1, this.$time);
                acquire.j(2, this.title);
                // This cast succeeds only for instances built with the String constructor, which
                // sets kind 1.
                acquire.j(3, (String) this.fileOrPath);
                acquire.p(4, 0);
                acquire.j(5, this.param);
                try {
                    downloadDao3.__db.c();
                    try {
                        acquire.a();
                        downloadDao3.__db.n();
                        return wa.l_2.a;
                    } finally {
                        downloadDao3.__db.j();
                    }
                } finally {
                    sharedSQLiteStatement.c(acquire);
                }
        }
    }

    public WhatsappDownloadAction(StatusRepository statusRepository, String str, long j, String str2, String str3) {
        this.kind = 1;
        this.repository = statusRepository;
        this.param = str;
        this.$time = j;
        this.title = str2;
        this.fileOrPath = str3;
    }
}
