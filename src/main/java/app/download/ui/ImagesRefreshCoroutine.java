/*
 * Hides the loading indicator of the images fragment by calling setLoadingVisible(false) from a
 * coroutine body that never suspends. create carries only the owner fragment into a new instance.
 * invoke runs that instance's invokeSuspend at once with Unit and then returns Unit, so the
 * indicator is off by the time invoke returns.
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

public final class ImagesRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ImagesRefreshCoroutine imagesRefreshCoroutine = (ImagesRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        imagesRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result handed in on resume is rethrown here before the fragment is touched; the
        // call from invoke passes Unit, which goes through.
        ResultKt.throwOnFailure(obj);
        this.owner.setLoadingVisible(false);
        return Unit.INSTANCE;
    }

}
