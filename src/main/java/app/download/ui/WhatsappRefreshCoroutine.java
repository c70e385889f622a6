package app.download.ui;

import app.core.Unit;
import app.coroutine.context.Continuation;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.jvm.SuspendLambda;
import app.coroutine.scope.CoroutineScope;
import app.functions.SuspendFunction2;
import app.result.ResultUtils;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment;

/**
 * Only hides the loading indicator of the WhatsApp screen. It reads and changes no data.
 */
public final class WhatsappRefreshCoroutine extends SuspendLambda implements SuspendFunction2 {

    public final WhatsappVideosFragment fragment;

    public WhatsappRefreshCoroutine(WhatsappVideosFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WhatsappRefreshCoroutine whatsappRefreshCoroutine = new WhatsappRefreshCoroutine(this.fragment, continuation);
        return whatsappRefreshCoroutine;
    }

    /**
     * invoke runs the body at once and always returns Unit.
     */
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
        ResultUtils.throwOnFailure(obj);
        this.fragment.setLoadingVisible(false);
        return Unit.INSTANCE;
    }
}
