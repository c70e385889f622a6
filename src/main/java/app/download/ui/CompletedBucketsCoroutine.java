/*
 * Walks a list of completed video buckets and sends each one to the fragment according to its
 * kind. A bucket whose batch flag is exactly TRUE is treated as a batch: its member list is
 * fetched from the view model as LiveData and observed for as long as the fragment's view exists.
 * Every other bucket goes straight to processVideo, with a File built from its path. The body
 * never suspends, so one call to invoke handles the whole list.
 */
package app.download.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class CompletedBucketsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ArrayList buckets;

    public final CompletedFragment fragment;

    public CompletedBucketsCoroutine(ArrayList buckets, CompletedFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.buckets = buckets;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is not kept because the body never reads it. Only the captured list
        // and fragment are copied into the new instance, which is bound to the given continuation.
        CompletedBucketsCoroutine completedBucketsCoroutine = new CompletedBucketsCoroutine(this.buckets, this.fragment, continuation);
        return completedBucketsCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CompletedBucketsCoroutine completedBucketsCoroutine =
                (CompletedBucketsCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body finishes without suspending, so its result is discarded and Unit is returned.
        completedBucketsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterator iterator = this.buckets.iterator();
        while (iterator.hasNext()) {
            VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) iterator.next();
            File videoFile = new File(videoDetailsBucket.getVideoPath());
            // areEqual against TRUE makes a null or FALSE batch flag count as not-batch, so those
            // buckets go to processVideo.
            boolean isBatch = Intrinsics.areEqual(videoDetailsBucket.getBatch(), Boolean.TRUE);
            CompletedFragment completedFragment = this.fragment;
            if (isBatch) {
                // A batch bucket with no batch id is skipped entirely: it is neither observed nor
                // processed as a single video.
                if (videoDetailsBucket.getBatchId() != null) {
                    DownloadViewModel viewModel = completedFragment.getViewModel();
                    Integer batchId = videoDetailsBucket.getBatchId();
                    Intrinsics.checkNotNull(batchId);
                    androidx.lifecycle.LiveData batchItems = viewModel.getBatchItems(batchId);
                    // Observing with the view lifecycle owner removes the observer when the
                    // fragment's view is destroyed. LiveData.observe must be called on the main
                    // thread, so this coroutine needs a main-thread dispatcher.
                    androidx.lifecycle.LifecycleOwner lifecycleOwner = completedFragment.getViewLifecycleOwner();
                    CompletedFragmentAction action = new CompletedFragmentAction(completedFragment, 14);
                    batchItems.observe(lifecycleOwner, new FunctionObserver(4, action));
                }
            }
            else {
                this.fragment.processVideo(videoDetailsBucket, videoFile);
            }
        }
        return Unit.INSTANCE;
    }
}
