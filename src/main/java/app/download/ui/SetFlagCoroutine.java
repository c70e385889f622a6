/*
 * Passes a captured Boolean to MainTabFragment.updateToggleIcon and then finishes. create copies
 * the fragment and the flag into a new instance for the given continuation. invoke runs the body
 * at once and returns Unit.
 */
package app.download.ui;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Boolean flag;

    public final MainTabFragment fragment;

    public SetFlagCoroutine(MainTabFragment mainTabFragment, Boolean bool, Continuation continuation) {
        super(2, continuation);
        this.fragment = mainTabFragment;
        this.flag = bool;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFlagCoroutine(this.fragment, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetFlagCoroutine setFlagCoroutine = (SetFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's result is discarded, so invoke returns Unit in every case.
        setFlagCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Unboxing throws a NullPointerException if the instance was built with a null flag, and
        // then updateToggleIcon is never called.
        boolean enabled = this.flag.booleanValue();
        this.fragment.updateToggleIcon(enabled);
        return Unit.INSTANCE;
    }
}
