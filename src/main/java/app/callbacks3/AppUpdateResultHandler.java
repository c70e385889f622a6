package app.callbacks3;

import android.util.Log;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

import java.util.Arrays;

public final class AppUpdateResultHandler {
    public final MainActivity activity;

    public AppUpdateResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * A null error logs nothing. Ad startup is attempted in either case.
     */
    public final void onUpdateResult(N4.a error) {
        if (error != null) {
            boolean startupDone = MainActivity.isStartupDone;
            Log.w("TAG", String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(error.b), error.a}, 2)));
        }
        MainActivity mainActivity = this.activity;
        Y3.M_2 consentInfo = mainActivity.consentForm;
        // getAndSet(true) lets MobileAdsInitializer launch at most once, even if this handler runs
        // several times. It launches only when consentForm is set and its a() passes.
        if (consentInfo != null && consentInfo.a() && !mainActivity.isStarted.getAndSet(true)) {
            Va.C_2.o(Va.C_2.b(Va.K.c), null, new MobileAdsInitializer(mainActivity, null), 3);
        }
    }
}
