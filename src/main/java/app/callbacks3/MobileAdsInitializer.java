package app.callbacks3;

import com.google.android.gms.ads.MobileAds;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

import app.ads.AdsInitListener;

import q5.u0_2;

/**
 * Coroutine body launched by AppUpdateResultHandler. Each run calls MobileAds.initialize with a
 * new AdsInitListener. The once-only guard is the caller's isStarted flag, not this class.
 */
public final class MobileAdsInitializer extends Da.i implements Ka.p_2 {
    public final MainActivity activity;

    public MobileAdsInitializer(MainActivity mainActivity, Ba.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Ba.d_2 create(Object obj, Ba.d_2 continuation) {
        return new MobileAdsInitializer(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MobileAdsInitializer) create((Va.A_2) obj, (Ba.d_2) obj2)).invokeSuspend(wa.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ca.a suspended = Ca.a.COROUTINE_SUSPENDED;
        u0_2.u(obj);
        AdsInitListener adsInitListener = new AdsInitListener();
        MobileAds.initialize(this.activity, adsInitListener);
        return wa.l_2.a;
    }
}
