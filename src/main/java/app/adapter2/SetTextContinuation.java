/*
 * Holds the body of a coroutine that performs one view update. create builds a fresh copy bound to
 * a new continuation, invoke runs that copy at once, and invokeSuspend does its single step
 * without ever suspending. Android views must be touched on the main thread, so any launcher has
 * to run this on the main dispatcher.
 */
package app.adapter2;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/* Coroutine block that puts the given text on a text view. */
public final class SetTextContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatTextView textView;
    public final String text;

    public SetTextContinuation(AppCompatTextView appCompatTextView, String str, kotlin.coroutines.Continuation continuation) {
        // The arity 2 matches Function2's two arguments, the scope and the continuation.
        super(2, continuation);
        this.textView = appCompatTextView;
        this.text = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetTextContinuation(this.textView, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetTextContinuation setTextContinuation = (SetTextContinuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never returns the suspended marker, so returning Unit here matches its
        // result.
        setTextContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the view is touched.
        ResultKt.throwOnFailure(obj);
        this.textView.setText(this.text);
        return Unit.INSTANCE;
    }
}
