package app.download.ui;

import app.coroutine.context.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.scope.CoroutineScope;
import app.functions.SuspendFunction2;
import app.result.ResultUtils;
import app.runtime.Unit;

/**
 * Stops the fragment's loading timer and schedules the loading finish.
 */
public final class CancelJobCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final VideoDownloadFragment browser;

    public CancelJobCoroutine(VideoDownloadFragment browser, Continuation continuation) {
        super(2, continuation);
        this.browser = browser;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CancelJobCoroutine(this.browser, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CancelJobCoroutine cancelJobCoroutine = (CancelJobCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cancelJobCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        VideoDownloadFragment fragment = this.browser;
        // Runs only while loading. Clearing the flag makes later runs do nothing until loading
        // starts again.
        if (fragment.isLoading) {
            fragment.loadingTimer.cancel();
            fragment.isLoading = false;
            // The delay of 3 is passed as given.
            fragment.finishLoadingAfter(3L);
        }
        return Unit.INSTANCE;
    }
}
