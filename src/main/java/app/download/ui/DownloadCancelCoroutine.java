/*
 * Ends the fragment's loading phase if one is running. It cancels the loading timer, clears the
 * loading flag, and asks the fragment to finish loading with a delay argument of 3. When loading
 * is already false it does nothing, so calls after the first make no further change.
 */
package app.download.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class DownloadCancelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoDownloadFragment fragment;

    public DownloadCancelCoroutine(VideoDownloadFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the fragment is carried into the copy; the scope argument is not used.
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
        ResultKt.throwOnFailure(obj);
        VideoDownloadFragment videoDownloadFragment = this.fragment;
        // Checking the flag first prevents a second timer cancel and a second finishLoadingAfter
        // call.
        if (videoDownloadFragment.loading) {
            videoDownloadFragment.loadingTimer.cancel();
            videoDownloadFragment.loading = false;
            videoDownloadFragment.finishLoadingAfter(3L);
        }
        return Unit.INSTANCE;
    }
}
