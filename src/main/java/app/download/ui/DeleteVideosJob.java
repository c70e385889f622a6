/*
 * A coroutine body that deletes a list of completed downloads and then refreshes the completed
 * screen. Each VideoDetailsBucket in buckets has its file deleted and its record removed through
 * the fragment's DownloadViewModel. Batch items also start observing their batch's videos, while
 * other items get a media scan. Afterwards it may switch off the showDelete preference, posts true
 * to deleteCompleted, and schedules a follow-up task on the main looper.
 */
package app.download.ui;

import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import app.callbacks3.ImageLoader;
import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteVideosJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ArrayList buckets;
    public final ArrayList remaining;
    /**
     * Compared with the size of remaining at the end; when they are equal, the showDelete
     * preference is switched off.
     */
    public final int count;
    public final CompletedFragment fragment;

    public DeleteVideosJob(ArrayList buckets, ArrayList remaining, int count, CompletedFragment completedFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.buckets = buckets;
        this.remaining = remaining;
        this.count = count;
        this.fragment = completedFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new DeleteVideosJob(this.buckets, this.remaining, this.count, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteVideosJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Iterator it = this.buckets.iterator();
        CompletedFragment completedFragment;
        while (true) {
            int batchIdValue = 0;
            boolean hasNext = it.hasNext();
            completedFragment = this.fragment;
            if (!hasNext) {
                break;
            }
            VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) it.next();
            // A batch entry is one whose getBatch() equals Boolean.TRUE, so a null batch flag
            // counts as non-batch and takes the media-scan branch.
            if (kotlin.jvm.internal.Intrinsics.areEqual(videoDetailsBucket.getBatch(), Boolean.TRUE)) {
                File file = new File(videoDetailsBucket.getVideoPath());
                file.delete();
                DownloadViewModel viewModel = completedFragment.getViewModel();
                viewModel.deleteVideo(videoDetailsBucket.getId());
                if (videoDetailsBucket.getBatchId() != null) {
                    DownloadViewModel viewModel2 = completedFragment.getViewModel();
                    Integer batchId = videoDetailsBucket.getBatchId();
                    if (batchId != null) {
                        batchIdValue = batchId.intValue();
                    }
                    // The batch's videos are observed for the view lifecycle through a
                    // CompletedFragmentAction with mode 11, and one such observer is added for
                    // each deleted batch item.
                    androidx.lifecycle.LiveData liveData = viewModel2.getBatchVideos(batchIdValue);
                    androidx.lifecycle.LifecycleOwner owner = completedFragment.getViewLifecycleOwner();
                    CompletedFragmentAction downloadManager = new CompletedFragmentAction(completedFragment, 11);
                    liveData.observe(owner, new FunctionObserver(4, downloadManager));
                }
            } else {
                File file2 = new File(videoDetailsBucket.getVideoPath());
                file2.delete();
                // Let the media store drop the removed file
                MediaScannerConnection.scanFile(completedFragment.getActivity(), new String[]{file2.toString()}, null, new ImageLoader(3));
                DownloadViewModel viewModel3 = completedFragment.getViewModel();
                viewModel3.deleteVideo(videoDetailsBucket.getId());
            }
        }
        ArrayList arrayList = this.remaining;
        if (arrayList.size() == this.count) {
            completedFragment.getPrefs().putBoolean("showDelete", false);
        }
        // postValue lets the flag be set from a background dispatcher, and observers receive it on
        // the main thread.
        completedFragment.getViewModel().deleteCompleted.postValue(Boolean.TRUE);
        // The follow-up CompletedFragmentTask runs after 1000 ms when more than 8 entries remain
        // and after 1500 ms otherwise. For example, 9 remaining gives 1000 ms and 8 remaining
        // gives 1500 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new CompletedFragmentTask(completedFragment, 3), arrayList.size() > 8 ? 1000L : 1500L);
        return kotlin.Unit.INSTANCE;
    }
}
