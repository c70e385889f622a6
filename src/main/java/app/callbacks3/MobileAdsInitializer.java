/*
 * Coroutine body that starts the Mobile Ads SDK, passing the MainActivity as context and a new
 * AdsInitListener as the completion listener. AppUpdateResultHandler launches it on the IO
 * dispatcher once consent allows ads. create builds a fresh copy per continuation, invoke runs it
 * once, and the body never suspends.
 */
package app.callbacks3;

import com.google.android.gms.ads.MobileAds;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

import app.ads.AdsInitListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MobileAdsInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public MobileAdsInitializer(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MobileAdsInitializer(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MobileAdsInitializer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdsInitListener adsInitListener = new AdsInitListener();
        // Initialization completes later through AdsInitListener; this call returns without
        // waiting for it, so the coroutine ends at once.
        MobileAds.initialize(this.activity, adsInitListener);
        return Unit.INSTANCE;
    }
}
