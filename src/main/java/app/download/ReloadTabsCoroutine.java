/*
 * Coroutine body with the same steps as RefreshTabsCoroutine: it calls refreshTabs on the owning
 * fragment's DownloadViewModel. create copies it for a new continuation, and invoke casts its
 * arguments to a CoroutineScope and a Continuation and runs the copy with Unit.
 */
package app.download;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ReloadTabsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabsBottomSheetFragment owner;

    public ReloadTabsCoroutine(TabsBottomSheetFragment tabsBottomSheetFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = tabsBottomSheetFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadTabsCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReloadTabsCoroutine reloadTabsCoroutine = (ReloadTabsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reloadTabsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows a failure passed in on resume; otherwise refreshTabs runs
        // synchronously on whatever thread resumes the coroutine, and Unit is returned.
        ResultKt.throwOnFailure(obj);
        this.owner.getViewModel().refreshTabs();
        return Unit.INSTANCE;
    }
}
