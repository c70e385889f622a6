package app.adapter2;

import androidx.appcompat.widget.AppCompatTextView;

import app.coroutine.context.Continuation;

import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.lambda.SuspendLambda;
import app.function.SuspendFunction2;
import app.coroutine.scope.CoroutineScope;

import app.result.ResultUtils;

import app.core.Unit;

/**
 * Two-argument suspend lambda that puts a fixed text into the holder's L view.
 */
public final class SetTextCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final ItemHolder holder;
    public final String text;

    public SetTextCoroutine(ItemHolder holder,
                            String text,
                            Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.text = text;
    }

    /**
     * Ignores value and builds a fresh copy that shares holder and text.
     */
    public final Continuation create(Object value, Continuation completion) {
        return new SetTextCoroutine(holder,
            text,
            completion);
    }

    /**
     * Runs the body at once on a new copy. It never suspends and always returns Unit.
     */
    public final Object invoke(Object scope, Object continuation) {
        SetTextCoroutine coroutine = (SetTextCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before any view is touched.
        ResultUtils.throwOnFailure(result);
        ((AppCompatTextView) holder.binding.L).setText(text);
        return Unit.INSTANCE;
    }
}
