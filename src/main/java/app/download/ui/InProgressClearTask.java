package app.download.ui;

import app.coroutine.context.Continuation;
import core.Unit;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import functions.SuspendFunction2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import scope.CoroutineScope;
import util.ResultUtils;

public final class InProgressClearTask extends SuspendLambda implements SuspendFunction2 {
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
        ResultUtils.throwOnFailure(result);
        fragment.getViewModel().updateItem(url, false);
        return Unit.INSTANCE;
    }
}
