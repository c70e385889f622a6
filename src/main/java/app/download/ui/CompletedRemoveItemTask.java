/*
 * Coroutine body that tells the CompletedFragment's view model to remove the item at a captured
 * position. invoke calls create to rebuild the task with the same fragment and position under the
 * supplied continuation, then executes invokeSuspend once with Unit. The removal runs to
 * completion inside that call because nothing suspends.
 */
package app.download.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class CompletedRemoveItemTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompletedFragment fragment;

    public CompletedRemoveItemTask(CompletedFragment fragment, int position, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.position = position;
    }

    public final int position;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CompletedRemoveItemTask(fragment, position, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CompletedRemoveItemTask i = (CompletedRemoveItemTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit x = Unit.INSTANCE;
        i.invokeSuspend(x);
        return x;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The position is forwarded unchecked, so how an out-of-range index is handled rests with
        // removeItem.
        fragment.getViewModel().removeItem(position);
        return Unit.INSTANCE;
    }
}
