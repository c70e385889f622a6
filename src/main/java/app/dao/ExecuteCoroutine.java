/*
 * Wraps a one-argument callback and its argument as a two-argument suspend lambda. create copies
 * both captured values into a fresh instance bound to a new continuation. invoke builds that
 * instance and runs invokeSuspend at once, and invokeSuspend calls $callback with $tabEntry and
 * returns Unit.
 */
package app.dao;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ExecuteCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final Object $tabEntry;

    public ExecuteCoroutine(Function1 function1Callback, Object tabEntry, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$callback = function1Callback;
        this.$tabEntry = tabEntry;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ExecuteCoroutine(this.$callback, this.$tabEntry, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or the casts throw
        // ClassCastException.
        ExecuteCoroutine coroutine = (ExecuteCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception when the resumed value is a failed Result, so the callback runs
        // only on success.
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke(this.$tabEntry);
        return kotlin.Unit.INSTANCE;
    }
}
