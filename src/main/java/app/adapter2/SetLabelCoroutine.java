/*
 * A suspend lambda that writes a fixed string into a text view of an ItemHolder's binding and
 * completes without suspending.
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

public final class SetLabelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
     * Each launch gets a fresh instance that carries the same holder and text, bound to the given
     * completion.
     */
    public final Continuation create(Object value, Continuation completion) {
        return new SetLabelCoroutine(holder,
            text,
            completion);
    }

    /**
     * Runs the body at once and returns Unit, never the suspended marker.
     */
    public final Object invoke(Object scope, Object continuation) {
        SetLabelCoroutine coroutine = (SetLabelCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failure, rethrows it before touching the view. holder.binding must be
        // set beforehand, or the write throws NullPointerException. Because it changes a view, it
        // belongs on the main thread.
        ResultKt.throwOnFailure(result);
        ((AppCompatTextView) holder.binding.L).setText(text);
        return Unit.INSTANCE;
    }
}
