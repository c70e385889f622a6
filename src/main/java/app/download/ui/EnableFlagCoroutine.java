/*
 * Asks a VideoDownloadFragment to post a loading state of true, and never suspends. execute does
 * the same step synchronously with no continuation. create and invoke follow the SuspendLambda
 * pattern: each launch copies the fragment into a fresh instance and runs invokeSuspend on it.
 */
package app.download.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;

public final class EnableFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDownloadFragment viewModel;

    public EnableFlagCoroutine(VideoDownloadFragment videoDownloadFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = videoDownloadFragment;
    }

    // FandomLinkLoader2 runs the step directly on the main dispatcher.
    public EnableFlagCoroutine(VideoDownloadFragment videoDownloadFragment) {
        this(videoDownloadFragment, null);
    }

    /**
     * Synchronous path, making the same single call as invokeSuspend.
     */
    public final void execute() {
        this.viewModel.postLoadingState(true);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EnableFlagCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((EnableFlagCoroutine) create((CoroutineScope)value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume value that carries a failure is rethrown before the fragment is touched.
        ResultKt.throwOnFailure(result);
        this.viewModel.postLoadingState(true);
        return Unit.INSTANCE;
    }
}
