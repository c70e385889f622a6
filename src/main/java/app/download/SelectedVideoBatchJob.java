/*
 * Coroutine body that turns the videos checked in a VideoSelectionSheet into a download batch. It
 * rebuilds the sheet's batchVideos from the selectedVideos entries whose selectedVideo flag is
 * set. It then writes two values through the sheet's PreferenceHelper, passes a non-empty batch to
 * the DownloadViewModel's startDownloads, and posts a task to the sheet's view.
 * VideoSelectionSheet.startBatchDownload launches it on the IO dispatcher. The body never
 * suspends, so it runs to completion in one pass.
 */
package app.download;

import android.view.View;

import kotlin.coroutines.Continuation;
import app.download.tasks.DownloadViewModel;
import app.ui.PreferenceHelper;

import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SelectedVideoBatchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoSelectionSheet sheet;

    public SelectedVideoBatchJob(VideoSelectionSheet sheet, Continuation continuation) {
        super(2, continuation);
        this.sheet = sheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine machinery calls this to get a fresh instance bound to the same sheet.
        return new SelectedVideoBatchJob(sheet, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectedVideoBatchJob job = (SelectedVideoBatchJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly and always returns Unit, whatever invokeSuspend returns.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any state is
        // touched.
        ResultKt.throwOnFailure(obj);
        VideoSelectionSheet sheet = this.sheet;
        // Cleared first so that running the job again does not duplicate entries.
        sheet.batchVideos.clear();
        // Queue a copy of every selected video at 720 quality.
        for (GeneralVideoInfo generalVideoInfo : CollectionsKt.toList(sheet.selectedVideos)) {
            if (generalVideoInfo.selectedVideo) {
                String name = generalVideoInfo.videoName;
                // A null name or link becomes an empty string; thumb, size, browser URL, type and
                // domain are passed through unchanged, nulls included.
                String str = name == null ? "" : name;

                String link = generalVideoInfo.videoLink;
                String videoUrl = link == null ? "" : link;



                String str2 = generalVideoInfo.thumb;
                Integer str3 = generalVideoInfo.videoSize;
                String browserUrl = generalVideoInfo.browserUrl;
                String videotype = generalVideoInfo.videoType;
                String domainName = generalVideoInfo.domainName;
                // Each queued copy carries quality "720" and a selected flag of false, with the
                // other slots left null.
                GeneralVideoInfo generalVideoInfo2 = new GeneralVideoInfo(str3, str, str2, videoUrl, "720", false, null, null,
                        videotype, browserUrl, domainName, null, 2272);
                sheet.batchVideos.add(generalVideoInfo2);
            }
        }
        Object value = sheet.analytics.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        ((PreferenceHelper) value).putBoolean("downloadInsta", true);
        Object value2 = sheet.analytics.getValue();
        Intrinsics.checkNotNullExpressionValue(value2, "getValue(...)");
        ((PreferenceHelper) value2).putInt(sheet.batchId, "batchId");
        // An empty batch starts no downloads, but the view task below is still posted.
        if (!sheet.batchVideos.isEmpty()) {
            Object value3 = sheet.viewModel;
            ((DownloadViewModel) ((Lazy) value3).getValue()).startDownloads(sheet.batchVideos, ((DownloadViewModel) ((Lazy) value3).getValue()).downloadOptions);
        }
        View view = sheet.getView();
        if (view != null) {
            // The job runs on an IO thread, so the task is posted to the view's message queue to
            // run on the main thread. If the view is already gone, nothing is posted.
            view.post(new androidx.fragment.app.n_2(21, sheet));
        }
        return Unit.INSTANCE;
    }
}
