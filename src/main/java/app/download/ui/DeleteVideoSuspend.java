/*
 * Coroutine body that removes one downloaded video. For a batch entry it first registers an
 * observer on the batch's videos. It then deletes the file and, if the file is gone afterwards,
 * deletes its record through the view model. The observer outlives this call, because it is tied
 * to the fragment's view lifecycle rather than to the coroutine.
 */
package app.download.ui;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;

import app.download.tasks.FunctionObserver;

public final class DeleteVideoSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VideoDetailsBucket videoDetailsBucket;
    public final PinLockFragment fragment;
    public final File file;

    public DeleteVideoSuspend(kotlin.coroutines.Continuation continuation, VideoDetailsBucket videoDetailsBucket, File file, PinLockFragment pinLockFragment) {
        super(2, continuation);
        this.videoDetailsBucket = videoDetailsBucket;
        this.fragment = pinLockFragment;
        this.file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DeleteVideoSuspend(continuation, this.videoDetailsBucket, this.file, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteVideoSuspend task = (DeleteVideoSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        VideoDetailsBucket videoDetailsBucket = this.videoDetailsBucket;
        // Comparing with Boolean.TRUE through areEqual treats a null batch flag as not a batch.
        boolean isBatch = kotlin.jvm.internal.Intrinsics.areEqual(videoDetailsBucket.getBatch(), Boolean.TRUE);
        if (isBatch && videoDetailsBucket.getBatchId() != null) {
            Integer batchId = videoDetailsBucket.getBatchId();
            // The observer is bound to the view lifecycle owner, so LiveData stops delivering to
            // it once the fragment's view is destroyed. FunctionObserver mode 11 wraps
            // ActivityAction mode 2.
            this.fragment.getViewModel().getVideosByBatchId(batchId != null ? batchId.intValue() : 0).observe(this.fragment.getViewLifecycleOwner(), new FunctionObserver(11, new ActivityAction(this.fragment, 2)));
        }
        // The record is removed when File.delete returns true or the file is already gone. A file
        // that still exists but cannot be deleted keeps its row.
        if (this.file.delete() || !this.file.exists()) {
            this.fragment.getViewModel().deleteVideoById(videoDetailsBucket.getId());
        }
        return kotlin.Unit.INSTANCE;
    }
}
