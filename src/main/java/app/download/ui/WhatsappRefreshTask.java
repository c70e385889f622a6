/*
 * Coroutine body that hides the WhatsappVideosFragment's loading indicator by calling
 * setLoadingVisible(false). invoke uses create to bind a fresh instance with the same fragment to
 * the given continuation, then runs invokeSuspend once with Unit. The body never suspends, so the
 * indicator is hidden before invoke returns.
 */
package app.download.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class WhatsappRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsappVideosFragment fragment;

    public WhatsappRefreshTask(WhatsappVideosFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WhatsappRefreshTask(fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        WhatsappRefreshTask t = (WhatsappRefreshTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit x = Unit.INSTANCE;
        t.invokeSuspend(x);
        return x;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The task only switches the indicator off; anything that reloads the list happens
        // elsewhere.
        fragment.setLoadingVisible(false);
        return Unit.INSTANCE;
    }
}
