package app.dao;

import N1.t_2;

import Va.A_2;

import q5.u0_2;

/**
 * Coroutine body with no suspension point. invokeSuspend calls $callback once, synchronously, with
 * $tabEntry, and then finishes.
 */
public final class ExecuteCoroutine extends Da.i implements Ka.p_2 {
    public final Ka.l_2 $callback;
    public final t_2 $tabEntry;

    public ExecuteCoroutine(Ka.l_2 function1Callback, t_2 tabEntry, Ba.d_2 continuation) {
        super(2, continuation);
        this.$callback = function1Callback;
        this.$tabEntry = tabEntry;
    }

    @Override
    public final Ba.d_2 create(Object obj, Ba.d_2 continuation) {
        return new ExecuteCoroutine(this.$callback, this.$tabEntry, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for each call. The result of invokeSuspend is discarded, and the
        // unit value is always returned.
        ExecuteCoroutine coroutine = (ExecuteCoroutine) create((A_2) obj, (Ba.d_2) obj2);
        wa.l_2 unit = wa.l_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u0_2.u(obj);
        this.$callback.invoke(this.$tabEntry);
        return wa.l_2.a;
    }
}
