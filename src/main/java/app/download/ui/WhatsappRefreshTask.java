package app.download.ui;

import app.coroutine.context.Continuation;
import core.Unit;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment;
import functions.SuspendFunction2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import scope.CoroutineScope;
import util.ResultUtils;

/**
 * Coroutine body that hides the loading indicator of the WhatsApp videos fragment. It has no
 * suspension point and does nothing else.
 */
public final class WhatsappRefreshTask extends SuspendLambda implements SuspendFunction2 {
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
        // A failed resumption result is rethrown, and the indicator is left as it was.
        ResultUtils.throwOnFailure(result);
        fragment.setLoadingVisible(false);
        return Unit.INSTANCE;
    }
}
