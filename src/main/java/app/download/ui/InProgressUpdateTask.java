/*
 * Coroutine body that calls the InProgressFragment view model's updateItem with a captured url and
 * true, the counterpart of the two tasks that pass false. invoke copies the fragment and url into
 * a new instance via create and runs invokeSuspend once with Unit. The update finishes within that
 * single call.
 */
package app.download.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class InProgressUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InProgressFragment fragment;

    public InProgressUpdateTask(InProgressFragment fragment, String url, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.url = url;
    }

    public final String url;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InProgressUpdateTask(fragment, url, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        InProgressUpdateTask i = (InProgressUpdateTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit x = Unit.INSTANCE;
        i.invokeSuspend(x);
        return x;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The url goes through unconverted, so null stays null here.
        fragment.getViewModel().updateItem(url, true);
        return Unit.INSTANCE;
    }
}
