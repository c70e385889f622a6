/*
 * Runs as a resumable coroutine body. create makes a fresh copy bound to a new continuation,
 * invoke runs that copy with Unit, and invokeSuspend moves through label 0 (start the job) and
 * label 1 (continue after the job suspended).
 */
package app.download.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Started from SettingsFragment.onResume on the IO dispatcher: runs CacheSizeJob, which sums the
 * cache folders and then shows the size in the settings title on the main thread.
 */
public final class SettingsLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsFragment fragment;
    /**
     * Resume point: 0 before the first run, 1 once CacheSizeJob has been started; any other value
     * is refused.
     */
    public int label;

    public SettingsLoadTask(SettingsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingsLoadTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsLoadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before calling run so that, if the job suspends, the later resume enters
                // case 1 rather than starting the job a second time.
                this.label = 1;
                if (new CacheSizeJob(this.fragment).run(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failure the job resumed with; otherwise the body ends with Unit.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
