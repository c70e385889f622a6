package app.download.ui;

import app.core.Unit;
import app.coroutine.context.Continuation;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.jvm.SuspendLambda;
import app.coroutine.scope.CoroutineScope;
import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;
import app.functions.SuspendFunction2;
import app.intrinsics.KotlinIntrinsics;
import app.result.ResultUtils;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Acts on the buckets passed in. An empty list does nothing and still returns Unit.
 */
public final class CompletedBucketsCoroutine extends SuspendLambda implements SuspendFunction2 {

    public final ArrayList buckets;

    public final CompletedFragment fragment;

    public CompletedBucketsCoroutine(ArrayList buckets, CompletedFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.buckets = buckets;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CompletedBucketsCoroutine completedBucketsCoroutine = new CompletedBucketsCoroutine(this.buckets, this.fragment, continuation);
        return completedBucketsCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CompletedBucketsCoroutine completedBucketsCoroutine =
                (CompletedBucketsCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        completedBucketsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Iterator iterator = this.buckets.iterator();
        if (iterator.hasNext()) {
            VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) iterator.next();
            // The File is built up front but used only on the non-batch path.
            File videoFile = new File(videoDetailsBucket.getVideoPath());
            // A null batch flag counts as not a batch, because only Boolean.TRUE compares equal.
            boolean isBatch = KotlinIntrinsics.areEqual(videoDetailsBucket.getBatch(), Boolean.TRUE);
            CompletedFragment completedFragment = this.fragment;
            if (isBatch) {
                // A batch bucket without a batch id is skipped entirely: it is neither observed
                // nor processed as a single video.
                if (videoDetailsBucket.getBatchId() != null) {
                    DownloadViewModel viewModel = completedFragment.getViewModel();
                    Integer batchId = videoDetailsBucket.getBatchId();
                    KotlinIntrinsics.checkNotNull(batchId);
                    // The action is not run here. It runs through an observer registered on the
                    // batch items with the fragment's lifecycle owner.
                    androidx.lifecycle.F_2 batchItems = viewModel.getBatchItems(batchId);
                    androidx.fragment.app.a0_2 lifecycleOwner = completedFragment.A();
                    CompletedFragmentAction action = new CompletedFragmentAction(completedFragment, 14);
                    batchItems.d(lifecycleOwner, new FunctionObserver(4, action));
                }
            }
            else {
                // A single video is handed over together with the File built from its stored path.
                this.fragment.processVideo(videoDetailsBucket, videoFile);
            }
        }
        return Unit.INSTANCE;
    }
}
