/*
 * A coroutine body that posts a DelayedUiTask with code 0 for the video selection fragment onto a
 * Handler bound to the main Looper, then returns without waiting for it.
 */
package app.download.ui;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MainThreadUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoSelectionFragment fragment;

    public MainThreadUpdateTask(VideoSelectionFragment videoSelectionFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = videoSelectionFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainThreadUpdateTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MainThreadUpdateTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        VideoSelectionFragment videoSelectionFragment = this.fragment;
        // getClass serves as a null check: a null fragment throws NullPointerException here,
        // before anything is posted.
        videoSelectionFragment.getClass();
        // A Handler on the main Looper can be made from any thread; the posted task runs later,
        // after this body has returned Unit.
        new Handler(Looper.getMainLooper()).post(new DelayedUiTask(videoSelectionFragment, 0));
        return Unit.INSTANCE;
    }
}
