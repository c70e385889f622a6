/*
 * Coroutine body that starts downloading the video held by a VideoOptionsSheet, choosing the route
 * by its link. A link containing ".m3u8" is remuxed to an MP4 under the public Download folder by
 * an asynchronous FFmpegKit session, whose completion reaches DownloadCallbacks and whose progress
 * goes to a DownloadProgressCallback. Any other link is written twice through the view model: once
 * as a DownloadBucket and once as a queued InProgressDownloadBucket. The body never suspends, so
 * one call runs it to the end, and a null videoInfo does nothing.
 */
package app.download;

import android.os.Environment;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;

import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket;

import java.io.File;

import app.callbacks.DownloadProgressCallback;
import app.callbacks3.MultiListener;
import app.dao.DatabaseInsertTask;
import app.threading.DatabaseExecutor;
import app.download.tasks.DownloadViewModel;
import app.util.PathUtils;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts the download of the sheet's video: HLS streams are remuxed with FFmpeg,
 * everything else is queued in the database.
 */
public final class DownloadStarter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoOptionsSheet sheet;

    /**
     * Arity 2 matches Function2; completion is the continuation handed in by the coroutine
     * machinery.
     */
    public DownloadStarter(VideoOptionsSheet sheet, Continuation completion) {
        super(2, completion);
        this.sheet = sheet;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadStarter(this.sheet, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to this scope and runs its body at once; the result is
        // always Unit because the body has no suspension point.
        DownloadStarter downloadStarter = (DownloadStarter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        downloadStarter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VideoOptionsSheet sheet = this.sheet;
        GeneralVideoInfo generalVideoInfo = sheet.videoInfo;
        if (generalVideoInfo != null) {
            String link = generalVideoInfo.videoLink;
            if (link != null && StringsKt.contains(link, ".m3u8", false)) {
                GeneralVideoInfo generalVideoInfo2 = sheet.videoInfo;
                String outputDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/";
                File dir = new File(outputDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The name is built from the video name, an underscore, the resolution and ".mp4",
                // so "clip" at "720p" gives "clip_720p.mp4"; a null video name is appended by
                // StringBuilder as the text "null".
                String fileName = PathUtils.appendAndBuild(new StringBuilder().append(generalVideoInfo2 != null ? generalVideoInfo2.videoName : null).append('_'), generalVideoInfo2 != null ? generalVideoInfo2.videoResolution : null, ".mp4");
                // pageTitle must hold the output path before the FileScanTask is posted and before
                // the argument array below reads it as the output file.
                sheet.pageTitle = new File(dir, fileName).getAbsolutePath();
                sheet.mainHandler.post(new FileScanTask(sheet, 1));
                DownloadCallbacks callbacks = new DownloadCallbacks(sheet);
                MultiListener multiListener = new MultiListener(19);
                DownloadProgressCallback progressCallback = new DownloadProgressCallback(sheet, 15, generalVideoInfo2);
                // Each argument is passed on its own so that spaces in the link or the path stay inside it
                String[] commandArguments = new String[]{"-i", String.valueOf(generalVideoInfo2 != null ? generalVideoInfo2.videoLink : null), "-c", "copy", "-bsf:a", "aac_adtstoasc", sheet.pageTitle};
                FFmpegSession ffmpegSession = FFmpegSession.create(commandArguments, callbacks, multiListener, progressCallback, FFmpegKitConfig.getLogRedirectionStrategy());
                // Returns immediately; the session runs in the background and later calls
                // DownloadCallbacks.apply with its return code.
                FFmpegKitConfig.asyncFFmpegExecute(ffmpegSession);
            } else {
                // viewModel is a Kotlin Lazy, so each getValue below yields the same view model
                // once it has been created.
                Object viewModelLazy = sheet.viewModel;
                DownloadViewModel downloadViewModel = (DownloadViewModel) ((Lazy) viewModelLazy).getValue();
                GeneralVideoInfo generalVideoInfo3 = sheet.videoInfo;
                // String.valueOf turns a missing link, name, type or domain into the text "null",
                // so the DownloadBucket never receives null for these four, unlike the in-progress
                // record below, which keeps the raw nullable values.
                String videoLink = String.valueOf(generalVideoInfo3 != null ? generalVideoInfo3.videoLink : null);
                GeneralVideoInfo generalVideoInfo4 = sheet.videoInfo;
                String videoName = String.valueOf(generalVideoInfo4 != null ? generalVideoInfo4.videoName : null);
                GeneralVideoInfo generalVideoInfo5 = sheet.videoInfo;
                String videoType = String.valueOf(generalVideoInfo5 != null ? generalVideoInfo5.videoType : null);
                GeneralVideoInfo generalVideoInfo6 = sheet.videoInfo;
                String domainName = String.valueOf(generalVideoInfo6 != null ? generalVideoInfo6.domainName : null);
                GeneralVideoInfo generalVideoInfo7 = sheet.videoInfo;
                Integer videoBandwidth = generalVideoInfo7 != null ? generalVideoInfo7.videoBandwidth : null;
                Integer size;
                Long videoSize;
                if (generalVideoInfo7 != null && (size = generalVideoInfo7.videoSize) != null) {
                    // Widens the Integer size to Long, so 5242880 becomes 5242880L; a missing size
                    // stays null.
                    videoSize = new Long(size.intValue());
                } else {
                    videoSize = null;
                }
                GeneralVideoInfo generalVideoInfo8 = sheet.videoInfo;
                Integer urlCount = generalVideoInfo8 != null ? generalVideoInfo8.urlCount : null;
                // Each record takes its own System.currentTimeMillis reading, so the two stored
                // timestamps can differ by a few milliseconds.
                Long currentTimestamp = new Long(System.currentTimeMillis());
                GeneralVideoInfo generalVideoInfo9 = sheet.videoInfo;
                String browserUrl = generalVideoInfo9 != null ? generalVideoInfo9.browserUrl : null;
                DownloadBucket downloadBucket = new DownloadBucket(0, videoLink, videoName, videoType, true, domainName, videoBandwidth, videoSize, urlCount, false, currentTimestamp, browserUrl, false, null);
                DatabaseInsertTask inserTask = new DatabaseInsertTask(downloadViewModel, 13, downloadBucket);
                DatabaseExecutor.launch(downloadViewModel, inserTask);
                ((DownloadViewModel) ((Lazy) viewModelLazy).getValue()).refresh();
                DownloadViewModel downloadViewModel2 = (DownloadViewModel) ((Lazy) viewModelLazy).getValue();
                GeneralVideoInfo generalVideoInfo10 = sheet.videoInfo;
                String videoLink1 = generalVideoInfo10 != null ? generalVideoInfo10.videoLink : null;
                String videoName1 = generalVideoInfo10 != null ? generalVideoInfo10.videoName : null;
                String videoType1 = generalVideoInfo10 != null ? generalVideoInfo10.videoType : null;
                Integer videoBandwidth1 = generalVideoInfo10 != null ? generalVideoInfo10.videoBandwidth : null;
                Integer size1;
                Long videoSize1;
                if (generalVideoInfo10 != null && (size1 = generalVideoInfo10.videoSize) != null) {
                    videoSize1 = new Long(size1.intValue());
                } else {
                    videoSize1 = null;
                }
                GeneralVideoInfo generalVideoInfo11 = sheet.videoInfo;
                Integer urlCount1 = generalVideoInfo11 != null ? generalVideoInfo11.urlCount : null;
                String domainName1 = generalVideoInfo11 != null ? generalVideoInfo11.domainName : null;
                Long presentTime = new Long(System.currentTimeMillis());
                GeneralVideoInfo generalVideoInfo12 = sheet.videoInfo;
                String browserUrl1 = generalVideoInfo12 != null ? generalVideoInfo12.browserUrl : null;
                String thumb = generalVideoInfo12 != null ? generalVideoInfo12.thumb : null;
                // Stored with the status "Queued" and the thumbnail; most of the remaining fields
                // start as null or false.
                InProgressDownloadBucket inProgressBucket = new InProgressDownloadBucket(0, videoLink1, videoName1, videoType1, true, videoBandwidth1, videoSize1, urlCount1, null, "Queued", false, domainName1, false, presentTime, browserUrl1, thumb, null, null, null, false, null);
                DatabaseInsertTask inserTask1 = new DatabaseInsertTask(downloadViewModel2, 14, inProgressBucket);
                DatabaseExecutor.launch(downloadViewModel2, inserTask1);
            }
        }
        return Unit.INSTANCE;
    }
}
