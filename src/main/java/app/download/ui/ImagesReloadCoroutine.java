package app.download.ui;

import app.coroutine.context.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.scope.CoroutineScope;
import app.functions.SuspendFunction2;
import app.result.ResultUtils;
import app.runtime.Unit;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappImagesFragment;

public final class ImagesReloadCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final WhatsappImagesFragment owner;

    public ImagesReloadCoroutine(WhatsappImagesFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImagesReloadCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImagesReloadCoroutine imagesReloadCoroutine = (ImagesReloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        imagesReloadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        this.owner.setLoadingVisible(false);
        return Unit.INSTANCE;
    }

}
