/*
 * Deletes one stored video record through the view model owned by the PIN-lock fragment, using the
 * captured bucket's id. The body does not suspend, so invoke performs the delete in one call and
 * returns Unit.
 */
package app.download.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

public final class DeleteItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoDetailsBucket bucket;

    public final PinLockFragment fragment;

    public DeleteItemCoroutine(PinLockFragment pinLockFragment, VideoDetailsBucket bucket, Continuation continuation) {
        super(2, continuation);
        this.fragment = pinLockFragment;
        this.bucket = bucket;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored. The new instance needs only the fragment, the bucket and
        // the continuation it will resume.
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
        ResultKt.throwOnFailure(obj);
        // The bucket must be non-null here because getId is called on it directly. Only its id
        // reaches the view model.
        this.fragment.getViewModel().deleteVideo(this.bucket.getId());
        return Unit.INSTANCE;
    }
}
