/*
 * Pushes a progress value from a VideoListFragment to its view model's setProgress, and never
 * suspends. create copies the fragment and progress into a fresh instance, and invoke runs that
 * instance at once through invokeSuspend.
 */
package app.download.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;

public final class ProgressUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoListFragment viewModel;
    public final Integer progress;

    public ProgressUpdateCoroutine(VideoListFragment videoListFragment, Integer num, Continuation continuation) {
        super(2, continuation);
        this.viewModel = videoListFragment;
        this.progress = num;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProgressUpdateCoroutine(this.viewModel, this.progress, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((ProgressUpdateCoroutine)create((CoroutineScope)value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A null progress is reported as 0, so setProgress always gets an int; for example, null
        // gives 0 and 42 gives 42.
        this.viewModel.getViewModel().setProgress(this.progress != null ? this.progress.intValue() : 0);
        return Unit.INSTANCE;
    }
}
