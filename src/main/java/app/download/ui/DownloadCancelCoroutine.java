package app.download.ui;

import app.core.Unit;
import app.coroutine.context.Continuation;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.jvm.SuspendLambda;
import app.coroutine.scope.CoroutineScope;
import app.functions.SuspendFunction2;
import app.result.ResultUtils;

/**
 * Ends an active loading phase. It does nothing when loading is already off.
 */
public final class DownloadCancelCoroutine extends SuspendLambda implements SuspendFunction2 {

    public final VideoDownloadFragment fragment;

    public DownloadCancelCoroutine(VideoDownloadFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DownloadCancelCoroutine downloadCancelCoroutine = new DownloadCancelCoroutine(this.fragment, continuation);
        return downloadCancelCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DownloadCancelCoroutine downloadCancelCoroutine = (DownloadCancelCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        downloadCancelCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        VideoDownloadFragment videoDownloadFragment = this.fragment;
        if (videoDownloadFragment.loading) {
            videoDownloadFragment.loadingTimer.cancel();
            // Clearing the flag turns a second run into a no-op. The timer is cancelled and
            // finishLoadingAfter called at most once per loading phase.
            videoDownloadFragment.loading = false;
            videoDownloadFragment.finishLoadingAfter(3L);
        }
        return Unit.INSTANCE;
    }
}
