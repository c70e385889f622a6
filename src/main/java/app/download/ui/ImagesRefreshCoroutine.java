package app.download.ui;

import app.coroutine.context.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.scope.CoroutineScope;
import app.functions.SuspendFunction2;
import app.result.ResultUtils;
import app.runtime.Unit;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappImagesFragment;

/**
 * Coroutine body that hides the owner's loading indicator. It never suspends.
 */
public final class ImagesRefreshCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final WhatsappImagesFragment owner;

    public ImagesRefreshCoroutine(WhatsappImagesFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImagesRefreshCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made per call and its body runs once.
        ImagesRefreshCoroutine imagesRefreshCoroutine = (ImagesRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        imagesRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Only the indicator changes here. No data is reloaded in this body.
        this.owner.setLoadingVisible(false);
        return Unit.INSTANCE;
    }

}
