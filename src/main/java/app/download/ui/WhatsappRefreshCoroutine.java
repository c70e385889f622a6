/*
 * Hides the loading indicator of the status-video fragment from inside a coroutine. It needs no
 * input beyond the fragment and always passes false. The body does not suspend, so invoke makes a
 * copy bound to the continuation, runs it at once and returns Unit.
 */
package app.download.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment;

public final class WhatsappRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WhatsappVideosFragment fragment;

    public WhatsappRefreshCoroutine(WhatsappVideosFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the fragment is carried into the new instance; the scope argument is unused.
        WhatsappRefreshCoroutine whatsappRefreshCoroutine = new WhatsappRefreshCoroutine(this.fragment, continuation);
        return whatsappRefreshCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        WhatsappRefreshCoroutine whatsappRefreshCoroutine =
                (WhatsappRefreshCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        whatsappRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Which thread this runs on depends on the dispatcher the caller launched the coroutine
        // with.
        this.fragment.setLoadingVisible(false);
        return Unit.INSTANCE;
    }
}
