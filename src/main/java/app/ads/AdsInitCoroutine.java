/*
 * Coroutine body that starts the Google Mobile Ads SDK with the application as context and an
 * AdsInitListener. create makes a fresh instance bound to the same app and the given completion.
 * invoke builds one and runs invokeSuspend straight away, returning Unit. The body never suspends,
 * so the whole start happens within that call.
 */
package app.ads;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.google.android.gms.ads.MobileAds;

import renrano.allvideodownloader.hdvideodownloaderapp.MyApp;

import kotlin.ResultKt;

import kotlin.Unit;

// Initializes the Mobile Ads SDK.
public final class AdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyApp app;

    public AdsInitCoroutine(MyApp myApp, Continuation continuation) {
        super(2, continuation);
        this.app = myApp;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdsInitCoroutine(this.app, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AdsInitCoroutine coroutine = (AdsInitCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here, before the SDK is touched.
        ResultKt.throwOnFailure(result);
        MyApp myApp = this.app;
        MobileAds.initialize(myApp, new AdsInitListener());
        return Unit.INSTANCE;
    }
}
