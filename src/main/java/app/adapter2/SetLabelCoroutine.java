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
 * Two-argument suspend lambda that writes text into the holder's L view. It has the same shape as
 * SetTextCoroutine.
 */
public final class SetLabelCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final ItemHolder holder;
    public final String text;

    public SetLabelCoroutine(ItemHolder holder,
                             String text,
                             Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.text = text;
    }

    /**
     * Ignores value. Each call gets its own instance with the same holder and text.
     */
    public final Continuation create(Object value, Continuation completion) {
        return new SetLabelCoroutine(holder,
            text,
            completion);
    }

    /**
     * Runs invokeSuspend straight away with Unit. No suspension point is reached.
     */
    public final Object invoke(Object scope, Object continuation) {
        SetLabelCoroutine coroutine = (SetLabelCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so setText runs only on success.
        ResultUtils.throwOnFailure(result);
        ((AppCompatTextView) holder.binding.L).setText(text);
        return Unit.INSTANCE;
    }
}
