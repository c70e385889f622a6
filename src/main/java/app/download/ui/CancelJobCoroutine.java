/*
 * Stops the video download fragment's loading state if it is still active. It cancels the loading
 * timer, clears the flag and calls finishLoadingAfter with 3. create copies the captured fragment
 * into a fresh instance for each continuation. invoke chains create with invokeSuspend and returns
 * Unit, so the body runs in one step with no suspension.
 */
package app.download.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class CancelJobCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Rethrows a failed Result passed in on resume; invoke always passes Unit, which does not
        // throw.
        ResultKt.throwOnFailure(obj);
        VideoDownloadFragment fragment = this.browser;
        // The flag check makes a repeat run do nothing: once loading is false, the timer is not
        // cancelled again and finishLoadingAfter is not called a second time.
        if (fragment.loading) {
            fragment.loadingTimer.cancel();
            fragment.loading = false;
            fragment.finishLoadingAfter(3L);
        }
        return Unit.INSTANCE;
    }
}
