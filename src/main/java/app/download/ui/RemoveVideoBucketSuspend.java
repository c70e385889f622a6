/*
 * Coroutine body that deletes one stored video record through the PinLockFragment's view model,
 * using the bucket's id. It behaves the same as DeleteBucketSuspend and touches no file on disk.
 * create copies the captured fragment and bucket into a new instance for each launch.
 */
package app.download.ui;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

public final class RemoveVideoBucketSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PinLockFragment fragment;
    public final VideoDetailsBucket videoDetailsBucket;

    public RemoveVideoBucketSuspend(PinLockFragment pinLockFragment, VideoDetailsBucket videoDetailsBucket, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = pinLockFragment;
        this.videoDetailsBucket = videoDetailsBucket;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RemoveVideoBucketSuspend(this.fragment, this.videoDetailsBucket, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs invokeSuspend on the new copy at once and returns Unit, whatever that call
        // returns.
        RemoveVideoBucketSuspend task = (RemoveVideoBucketSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The id is passed as it is; nothing here checks whether a matching record exists.
        this.fragment.getViewModel().deleteVideoById(this.videoDetailsBucket.getId());
        return kotlin.Unit.INSTANCE;
    }
}
