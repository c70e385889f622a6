/*
 * Coroutine body that ends the VideoDownloadFragment's loading phase. If loading is still on, it
 * cancels the loading timer and clears the flag. Unless the fragment is paused, it also disables
 * the action view, calls scheduleRefresh and queues ActionRunnable action 1 on the main thread
 * after 1200 ms. invoke rebuilds the task via create and runs invokeSuspend once with Unit.
 */
package app.download.ui;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.layout.MainScreenBinding;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class StopDownloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDownloadFragment owner;

    public StopDownloadTask(VideoDownloadFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StopDownloadTask(owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        StopDownloadTask t = (StopDownloadTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit x = Unit.INSTANCE;
        t.invokeSuspend(x);
        return x;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        VideoDownloadFragment f = this.owner;
        // When loading is already off, only the final setLoadingState(false) runs.
        if (f.loading) {
            f.loadingTimer.cancel();
            f.loading = false;
            if (!f.paused) {
                MainScreenBinding b = f.binding;
                if (b != null) {
                    b.actionView.setEnabled(false);
                }
                f.scheduleRefresh();
                // Posting through a main-looper Handler makes the runnable run on the UI thread
                // 1.2 seconds later, whatever thread this body runs on.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                ActionRunnable runnable = new ActionRunnable(f, 1);
                mainHandler.postDelayed(runnable, 1200L);
            }
        }
        // Reached on both branches, so the loading state always ends cleared unless a step above
        // throws.
        f.setLoadingState(false);
        return Unit.INSTANCE;
    }
}
