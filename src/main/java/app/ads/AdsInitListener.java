package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Completion listener for MobileAds.initialize; the status is not inspected.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    // Nothing is done once the SDK has initialized.
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
