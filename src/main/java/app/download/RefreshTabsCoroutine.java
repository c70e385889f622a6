/*
 * Coroutine body that asks the owning fragment's DownloadViewModel to refresh its tabs;
 * DelayedAction2 kind 1 launches it on the IO dispatcher. create builds a fresh instance bound to
 * the given continuation, invoke runs that instance at once with Unit, and invokeSuspend does the
 * work.
 */
package app.download;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class RefreshTabsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabsBottomSheetFragment owner;

    public RefreshTabsCoroutine(TabsBottomSheetFragment tabsBottomSheetFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = tabsBottomSheetFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshTabsCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshTabsCoroutine refreshTabsCoroutine = (RefreshTabsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshTabsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before refreshTabs is called; the body has no
        // suspension point, so it completes in one step.
        ResultKt.throwOnFailure(obj);
        this.owner.getViewModel().refreshTabs();
        return Unit.INSTANCE;
    }
}
