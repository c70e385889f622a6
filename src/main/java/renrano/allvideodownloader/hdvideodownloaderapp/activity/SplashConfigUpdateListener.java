package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

/**
 * Real-time Remote Config updates on the older splash: an update is activated, so the next read
 * sees it; an error changes nothing.
 */
public final class SplashConfigUpdateListener implements ConfigUpdateListener {
    private final ActivitySplashScreen activity;

    public SplashConfigUpdateListener(ActivitySplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(ConfigUpdate configUpdate) {
        activity.firebaseConfig.activate();
    }

    @Override
    public void onError(FirebaseRemoteConfigException error) {
    }
}
