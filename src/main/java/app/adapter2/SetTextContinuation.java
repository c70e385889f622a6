package app.adapter2;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.Unit;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.jvm.SuspendLambda;
import app.coroutines.CoroutineScope;
import app.functions.SuspendFunction2;
import app.result.ResultUtils;

/* Coroutine block that puts the given text on a text view. */
public final class SetTextContinuation extends SuspendLambda implements SuspendFunction2 {
    public final AppCompatTextView textView;
    public final String text;

    /**
     * Arity 2 matches invoke(scope, continuation).
     */
    public SetTextContinuation(AppCompatTextView appCompatTextView, String str, app.coroutine.context.Continuation continuation) {
        super(2, continuation);
        this.textView = appCompatTextView;
        this.text = str;
    }

    @Override
    public final app.coroutine.context.Continuation create(Object obj, app.coroutine.context.Continuation continuation) {
        return new SetTextContinuation(this.textView, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy at once. The block never suspends, so invoke always returns Unit.
        SetTextContinuation setTextContinuation = (SetTextContinuation) create((CoroutineScope) obj, (app.coroutine.context.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setTextContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failure, this throws before the text is set.
        ResultUtils.throwOnFailure(obj);
        this.textView.setText(this.text);
        return Unit.INSTANCE;
    }
}
