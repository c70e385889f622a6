package app.download.ui;

import androidx.fragment.app.a0_2;
import androidx.lifecycle.F_2;

import app.coroutine.context.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.scope.CoroutineScope;
import app.functions.SuspendFunction2;
import app.result.ResultUtils;
import app.runtime.Unit;
import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

/**
 * Looks up the videos of the current bucket's batch and observes them for the view's owner.
 */
public final class CompletedBatchCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final CompletedFragment fragment;

    public CompletedBatchCoroutine(CompletedFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CompletedBatchCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CompletedBatchCoroutine completedBatchCoroutine = (CompletedBatchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        completedBatchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        CompletedFragment completedFragment = this.fragment;
        DownloadViewModel viewModel = completedFragment.getViewModel();
        VideoDetailsBucket videoDetailsBucket = completedFragment.currentBucket;
        // With no bucket or a null batch id, the query still runs, using batch 0.
        int intValue = 0;
        if (videoDetailsBucket != null) {
            Integer batchId = videoDetailsBucket.getBatchId();
            if (batchId != null) {
                intValue = batchId.intValue();
            }
        }
        F_2 batchVideos = viewModel.getVideosByBatch(intValue);
        // The observer is attached to the owner returned by A().
        a0_2 viewLifecycleOwner = completedFragment.A();
        CompletedFragmentAction observer = new CompletedFragmentAction(completedFragment, 12);
        // Each run registers one more observer on the returned value.
        batchVideos.d(viewLifecycleOwner, new FunctionObserver(4, observer));
        return Unit.INSTANCE;
    }
}
