/*
 * A suspend lambda that sets a text view in an ItemHolder's binding to a given string and finishes
 * in a single step.
 */
package app.adapter2;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

public final class SetTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
     * Copies the holder and text into a new instance tied to the supplied completion, so each
     * start runs independently.
     */
    public final Continuation create(Object value, Continuation completion) {
        return new SetTextCoroutine(holder,
            text,
            completion);
    }

    /**
     * Creates the instance and runs its body immediately, then returns Unit; the body never
     * suspends.
     */
    public final Object invoke(Object scope, Object continuation) {
        SetTextCoroutine coroutine = (SetTextCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the text is set. An ItemHolder whose binding is still
        // null makes the write throw, and because the write updates a view it must run on the main
        // thread.
        ResultKt.throwOnFailure(result);
        ((AppCompatTextView) holder.binding.L).setText(text);
        return Unit.INSTANCE;
    }
}
