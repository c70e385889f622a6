/*
 * Coroutine body that asks the PinLockFragment's view model to remove the item whose id is read
 * from the captured VideoDetailsBucket. A caller invokes it with a scope and a continuation;
 * invoke uses create to copy the owner and bucket into a fresh instance bound to that
 * continuation, then runs invokeSuspend once with Unit. The body has no suspension point, so the
 * whole removal happens within that single call.
 */
package app.download.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class BucketItemRemoveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PinLockFragment owner;
    public final VideoDetailsBucket bucket;

    public BucketItemRemoveTask(PinLockFragment owner, VideoDetailsBucket bucket, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.bucket = bucket;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BucketItemRemoveTask(owner, bucket, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BucketItemRemoveTask t = (BucketItemRemoveTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit x = Unit.INSTANCE;
        t.invokeSuspend(x);
        return x;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows only when the value is a failed Result; the Unit that invoke
        // passes goes straight through.
        ResultKt.throwOnFailure(result);
        owner.getViewModel().removeItem(bucket.getId());
        return Unit.INSTANCE;
    }
}
