/*
 * A coroutine body that ends a fetch on MainFragment. It publishes videoInfoList to the view
 * model, stops the refresh timer if it is running, and hides the loading indicator.
 */
package app.download.ui;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StopPendingRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;

    public StopPendingRefreshTask(MainFragment mainFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopPendingRefreshTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopPendingRefreshTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MainFragment mainFragment = this.fragment;
        // The list is handed to the view model first, before the timer stops and the loading view
        // hides.
        mainFragment.getViewModel().setVideoList(mainFragment.videoInfoList);
        // The flag keeps the timer from being cancelled twice, so onTimerCancelled runs once per
        // running timer. The flag is reset before that callback runs.
        if (mainFragment.isTimerRunning) {
            mainFragment.refreshTimer.cancel();
            mainFragment.isTimerRunning = false;
            MainFragment.onTimerCancelled(mainFragment);
        }
        mainFragment.setLoadingVisible(false);
        return Unit.INSTANCE;
    }
}
