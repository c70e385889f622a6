/*
 * Runs when the consent form is dismissed. A form error is logged, then Mobile Ads setup is
 * launched on an IO coroutine if the consent state allows ad requests. An error does not stop the
 * launch; only the consent check and the isStarted flag decide it.
 */
package app.callbacks3;

import android.util.Log;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

import java.util.Arrays;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AppUpdateResultHandler implements com.google.android.ump.ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public AppUpdateResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onConsentFormDismissed(com.google.android.ump.FormError error) {
        if (error != null) {
            boolean startupDone = MainActivity.isStartupDone;
            // The log entry reads "code: message"; for example, code 3 with message "x" gives "3:
            // x".
            Log.w("TAG", String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()}, 2)));
        }
        MainActivity mainActivity = this.activity;
        com.google.android.ump.ConsentInformation consentInfo = mainActivity.consentForm;
        // getAndSet(true) lets only the first caller that finds the flag false launch setup; a
        // null consentForm launches nothing.
        if (consentInfo != null && consentInfo.canRequestAds() && !mainActivity.isStarted.getAndSet(true)) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MobileAdsInitializer(mainActivity, null));
        }
    }
}
