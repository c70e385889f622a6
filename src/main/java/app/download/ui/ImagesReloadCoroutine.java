/*
 * Turns off the loading indicator on the images fragment in a single-step coroutine body. create
 * rebinds the same owner to a new continuation. invoke runs that copy's invokeSuspend
 * synchronously and returns Unit, so setLoadingVisible(false) has already run when invoke returns.
 */
package app.download.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappImagesFragment;

public final class ImagesReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Rethrows when resumed with a failure, so the loading indicator is only changed on a
        // successful resume.
        ResultKt.throwOnFailure(obj);
        this.owner.setLoadingVisible(false);
        return Unit.INSTANCE;
    }

}
