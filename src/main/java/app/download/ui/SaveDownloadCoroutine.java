/*
 * Passes the VideoListFragment's selectedFile and the given output file to AppUtils.muxAudioTrack,
 * then records the result. When audio is true, it inserts a new DownloadBucket row marked
 * "CONVERTED_TO_AUDIO", built from the fragment's selectedVideo. Otherwise it deletes the source
 * file and updates the existing download entry with the output's path and size. Fragment state is
 * read when the body runs, so selectedFile must be set before launch.
 */
package app.download.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.threading.DatabaseExecutor;
import app.dao.DatabaseInsertTask;
import app.download.tasks.DownloadViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.ui.AppUtils;
import kotlin.ResultKt;

import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import kotlin.Unit;

import java.io.File;

public final class SaveDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoListFragment viewModel;
    public final File file;
    public final boolean audio;
    /**
     * Its element is read only in the non-audio path, when the body runs.
     */
    public final Ref.ObjectRef item;

    public SaveDownloadCoroutine(VideoListFragment videoListFragment, File file, boolean audio, Ref.ObjectRef mutableRef, Continuation continuation) {
        super(2, continuation);
        this.viewModel = videoListFragment;
        this.file = file;
        this.audio = audio;
        this.item = mutableRef;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveDownloadCoroutine(this.viewModel, this.file, this.audio, this.item, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((SaveDownloadCoroutine)create((CoroutineScope)value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        VideoListFragment videoListFragment = this.viewModel;
        File file = videoListFragment.selectedFile;
        // Throws NullPointerException if no file is selected, before muxAudioTrack is called.
        Intrinsics.checkNotNull(file);
        File output = this.file;
        // Runs synchronously on whatever dispatcher launched this coroutine; both branches wait
        // for it.
        AppUtils.muxAudioTrack(file, output);
        if (this.audio) {
            long currentTimeMillis = System.currentTimeMillis();
            DownloadViewModel viewModel = videoListFragment.getViewModel();
            VideoDetailsBucket videoDetailsBucket = videoListFragment.selectedVideo;
            Object object = null;
            // Each selectedVideo field is read separately and null-safely, and String.valueOf
            // stores a missing value as the text "null".
            String strValueOf = String.valueOf(videoDetailsBucket != null ? videoDetailsBucket.getVideoUrl() : null);
            VideoDetailsBucket videoDetailsBucket2 = videoListFragment.selectedVideo;
            String videoName = String.valueOf(videoDetailsBucket2 != null ? videoDetailsBucket2.getVideoName() : null);
            VideoDetailsBucket videoDetailsBucket3 = videoListFragment.selectedVideo;
            String strValueOf2 = String.valueOf(videoDetailsBucket3 != null ? videoDetailsBucket3.getHostName() : null);
            VideoDetailsBucket videoDetailsBucket4 = videoListFragment.selectedVideo;
            Integer numValueOf = videoDetailsBucket4 != null ? videoDetailsBucket4.getBandwidth() : null;
            VideoDetailsBucket videoDetailsBucket5 = videoListFragment.selectedVideo;
            // With no selected video, the bandwidth and size stay null in the row.
            Long lValueOf = videoDetailsBucket5 != null ? new Long(videoDetailsBucket5.getVideoSize()) : null;
            Long lValueOf2 = new Long(currentTimeMillis);
            VideoDetailsBucket videoDetailsBucket6 = videoListFragment.selectedVideo;
            if (videoDetailsBucket6 != null) {
                object = videoDetailsBucket6.getBrowserUrl();
            }
            // The row starts with id 0 and the current time in milliseconds; the fixed flags and
            // nulls are passed as they stand.
            DownloadBucket downloadBucket = new DownloadBucket(0, strValueOf, videoName, "CONVERTED_TO_AUDIO", false, strValueOf2, numValueOf, lValueOf, null, true, lValueOf2, (String) object, null, null);
            // getClass throws NullPointerException if the view model is null, before the insert is
            // queued.
            viewModel.getClass();
            DatabaseExecutor.execute(viewModel, new DatabaseInsertTask(viewModel, 13, downloadBucket));
        } else {
            File file2 = videoListFragment.selectedFile;
            if (file2 != null) {
                // The source file is removed only in this branch, and the result of delete is
                // ignored.
                file2.delete();
            }
            DownloadViewModel viewModel2 = videoListFragment.getViewModel();
            VideoDetailsBucket videoDetailsBucket7 = videoListFragment.selectedVideo;
            // With no selected video, the entry with id 0 is updated.
            int id = videoDetailsBucket7 != null ? videoDetailsBucket7.getId() : 0;
            String absolutePath = output.getAbsolutePath();
            // Records the output's absolute path and its length after muxing; for example, a 3 MiB
            // output stores 3145728.
            viewModel2.updateDownloadEntry(id, (String) this.item.element, absolutePath, output.length(), true);
        }
        return Unit.INSTANCE;
    }
}
