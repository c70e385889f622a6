/*
 * Coroutine body that, when launched, calls postLoadingState(true) on the captured
 * VideoDownloadFragment and finishes. It has no suspension point, so for each launch create,
 * invoke and invokeSuspend run once in that order. The result passed to invokeSuspend is only
 * checked for a failure.
 */
package app.download.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SearchRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDownloadFragment viewModel;

    public SearchRefreshCoroutine(VideoDownloadFragment videoDownloadFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = videoDownloadFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SearchRefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a new instance bound to the given continuation through create, so each
        // launch runs with its own state.
        return ((SearchRefreshCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        VideoDownloadFragment videoDownloadFragment = this.viewModel;
        videoDownloadFragment.postLoadingState(true);
        return Unit.INSTANCE;
    }
}
