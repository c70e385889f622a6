/*
 * Coroutine body that calls the InProgressFragment view model's updateItem with a captured url and
 * false. invoke uses create to copy the fragment and url onto the given continuation and then runs
 * invokeSuspend once with Unit. Nothing suspends, so the update is applied before invoke returns.
 */
package app.download.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class InProgressClearTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InProgressFragment fragment;

    public InProgressClearTask(InProgressFragment fragment, String url, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.url = url;
    }

    public final String url;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InProgressClearTask(fragment, url, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        InProgressClearTask c = (InProgressClearTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit x = Unit.INSTANCE;
        c.invokeSuspend(x);
        return x;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The url is passed exactly as captured, so a null url reaches updateItem as null.
        fragment.getViewModel().updateItem(url, false);
        return Unit.INSTANCE;
    }
}
