/*
 * Subscribes the completed-downloads fragment to the view model's video list for the batch of the
 * bucket it currently shows. The batch id falls back to 0, and getVideosByBatch returns LiveData
 * for that id. That LiveData is observed against the fragment's view lifecycle, and each emission
 * goes through a FunctionObserver that wraps a CompletedFragmentAction bound to the same fragment.
 * The body never suspends, and invoke runs it at once through a fresh copy made by create.
 */
package app.download.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

public final class CompletedBatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ResultKt.throwOnFailure(obj);
        CompletedFragment completedFragment = this.fragment;
        DownloadViewModel viewModel = completedFragment.getViewModel();
        VideoDetailsBucket videoDetailsBucket = completedFragment.currentBucket;
        // Defaults to 0, so a fragment with no current bucket, or with a bucket whose getBatchId()
        // returns null, queries batch 0.
        int intValue = 0;
        if (videoDetailsBucket != null) {
            Integer batchId = videoDetailsBucket.getBatchId();
            if (batchId != null) {
                intValue = batchId.intValue();
            }
        }
        LiveData batchVideos = viewModel.getVideosByBatch(intValue);
        // Observing with the view lifecycle owner instead of the fragment ties the observer to the
        // view, so LiveData removes it when the view is destroyed even if the fragment itself
        // lives on.
        LifecycleOwner viewLifecycleOwner = completedFragment.getViewLifecycleOwner();
        // The values 12 and 4 are passed through unchanged to CompletedFragmentAction and
        // FunctionObserver, whose own code decides how they are used.
        CompletedFragmentAction observer = new CompletedFragmentAction(completedFragment, 12);
        batchVideos.observe(viewLifecycleOwner, new FunctionObserver(4, observer));
        return Unit.INSTANCE;
    }
}
