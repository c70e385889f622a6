/*
 * Coroutine body that adds one list position to the removedPositions collection held in the state
 * of the CompletedFragment's view model. invoke builds a new instance through create, carrying the
 * fragment and position over to the given continuation, and then runs invokeSuspend directly with
 * Unit. There is no suspension point, so the position is recorded before invoke returns.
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

public final class CompletedNotifyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompletedFragment fragment;

    public CompletedNotifyTask(CompletedFragment fragment, int position, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.position = position;
    }

    public final int position;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CompletedNotifyTask(fragment, position, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CompletedNotifyTask t = (CompletedNotifyTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit x = Unit.INSTANCE;
        t.invokeSuspend(x);
        return x;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only records the position in view-model state; actual item removal is what
        // CompletedRemoveItemTask does through removeItem.
        fragment.getViewModel().state.removedPositions.add(position);
        return Unit.INSTANCE;
    }
}
