/*
 * Clears the paused state of a download in the in-progress fragment's view model, identifying the
 * download by its video name. InProgressItemCallback launches it on the IO dispatcher when the
 * answer it receives is false. The body does not suspend, so invoke makes the single setPaused
 * call at once and returns Unit.
 */
package app.download.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;

public final class InProgressResumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final InProgressFragment fragment;

    public final String videoName;

    public InProgressResumeCoroutine(InProgressFragment fragment, String videoName, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.videoName = videoName;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance bound to the continuation; the scope argument is not needed.
        InProgressResumeCoroutine resumeCoroutine = new InProgressResumeCoroutine(this.fragment, this.videoName, continuation);
        return resumeCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        InProgressResumeCoroutine resumeCoroutine =
                ((InProgressResumeCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation));
        Unit unit = Unit.INSTANCE;
        resumeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // false is the resumed value. InProgressPauseCoroutine sends true for the same name.
        this.fragment.getViewModel().setPaused(this.videoName, false);
        return Unit.INSTANCE;
    }
}
