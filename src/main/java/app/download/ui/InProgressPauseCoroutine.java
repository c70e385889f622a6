/*
 * Marks a download as paused in the in-progress fragment's view model, identifying the download by
 * its video name. The body does not suspend, so invoke creates a copy bound to the continuation
 * and makes the single setPaused call at once. InProgressResumeCoroutine makes the same call with
 * false for the same name.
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

public final class InProgressPauseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final InProgressFragment fragment;

    public final String videoName;

    public InProgressPauseCoroutine(InProgressFragment fragment, String videoName, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.videoName = videoName;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the fragment and the name are carried over; the scope argument is not used.
        InProgressPauseCoroutine inProgressPauseCoroutine = new InProgressPauseCoroutine(this.fragment, this.videoName, continuation);
        return inProgressPauseCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        InProgressPauseCoroutine inProgressPauseCoroutine =
                (InProgressPauseCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        inProgressPauseCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The key is the video name, not an id, and true is the paused value.
        this.fragment.getViewModel().setPaused(this.videoName, true);
        return Unit.INSTANCE;
    }
}
