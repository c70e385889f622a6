/*
 * Coroutine body that calls the InProgressFragment view model's updateItem with the captured url
 * converted to text and the flag false. invoke rebuilds the task through create for the supplied
 * continuation and runs invokeSuspend directly with Unit. The call finishes synchronously because
 * there is no suspension point.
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

public final class InProgressStringTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InProgressFragment fragment;

    public InProgressStringTask(InProgressFragment fragment, String url, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.url = url;
    }

    public final String url;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InProgressStringTask(fragment, url, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        InProgressStringTask t = (InProgressStringTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit x = Unit.INSTANCE;
        t.invokeSuspend(x);
        return x;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // String.valueOf turns a null url into the text "null" rather than passing null, which is
        // the only difference from InProgressClearTask.
        fragment.getViewModel().updateItem(String.valueOf(url), false);
        return Unit.INSTANCE;
    }
}
