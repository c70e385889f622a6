package app.download.ui;

import app.core.Unit;
import app.coroutine.context.Continuation;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.jvm.SuspendLambda;
import app.coroutine.scope.CoroutineScope;
import app.functions.SuspendFunction2;
import app.result.ResultUtils;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

/**
 * Deletes one record through the view model, using the bucket's id.
 */
public final class DeleteItemCoroutine extends SuspendLambda implements SuspendFunction2 {

    public final VideoDetailsBucket bucket;

    public final PinLockFragment fragment;

    public DeleteItemCoroutine(PinLockFragment pinLockFragment, VideoDetailsBucket bucket, Continuation continuation) {
        super(2, continuation);
        this.fragment = pinLockFragment;
        this.bucket = bucket;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DeleteItemCoroutine deleteItemCoroutine = new DeleteItemCoroutine(this.fragment, this.bucket, continuation);
        return deleteItemCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeleteItemCoroutine deleteItemCoroutine =
                (DeleteItemCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        deleteItemCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The bucket must not be null. Only its id is read.
        this.fragment.getViewModel().deleteVideo(this.bucket.getId());
        return Unit.INSTANCE;
    }
}
