/*
 * Kotlin Function0 provider whose invoke returns a dependency selected by the type code fixed at
 * construction. Codes 2, 4 and 9 return the FirebaseRemoteConfig instance, a new
 * NetworkChangeReceiver and a new VideoDetailsAdapter. All remaining codes, including negatives
 * and values above 10, go through the same Koin lookup. That lookup needs Koin started before
 * invoke, or it throws IllegalStateException.
 */
package app.callbacks3;

import app.adapter2.VideoDetailsAdapter;
import app.ui.PreferenceHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityLanguage;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ChangeDownloadLocationActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.ApplicationConfigData;
import renrano.allvideodownloader.hdvideodownloaderapp.utils.NetworkChangeReceiver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ProviderFactory implements Function0 {
    public final int type;

    /**
     * Any int is accepted; codes without their own branch fall to the default branch instead of
     * failing.
     */
    public ProviderFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        // Most cases resolve the shared PreferenceHelper from the global Koin container
        switch (this.type) {
            case 0: {
                int languageDefault = ActivityLanguage.DEFAULT_INT;
                // getOrNull returns null instead of throwing when no Koin application is running,
                // which lets this branch raise its own message.
                org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                if (koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                // Resolved with no qualifier and no parameters. Whether each call returns the same
                // instance depends on how PreferenceHelper is defined in Koin.
                return (PreferenceHelper) koin.get(Reflection.getOrCreateKotlinClass(PreferenceHelper.class), null, null);
            }
            case 1: {
                ApplicationConfigData appConfig = ActivitySplash.appConfig;
                org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                if (koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return (PreferenceHelper) koin.get(Reflection.getOrCreateKotlinClass(PreferenceHelper.class), null, null);
            }
            case 2: {
                ApplicationConfigData appConfig2 = ActivitySplash.appConfig;
                // This branch needs Firebase initialised, not Koin. The null check fails fast,
                // naming getInstance(...), if the call returned null.
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
                return remoteConfig;
            }
            case 3: {
                int initialIndex = ChangeDownloadLocationActivity.INITIAL_INDEX;
                org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                if (koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return (PreferenceHelper) koin.get(Reflection.getOrCreateKotlinClass(PreferenceHelper.class), null, null);
            }
            case 4: {
                // Each invoke creates a new receiver, so a caller that registers it must keep that
                // same instance to unregister it.
                boolean startupDone = MainActivity.isStartupDone;
                return new NetworkChangeReceiver();
            }
            case 5: {
                boolean startupDone2 = MainActivity.isStartupDone;
                org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                if (koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return (PreferenceHelper) koin.get(Reflection.getOrCreateKotlinClass(PreferenceHelper.class), null, null);
            }
            case 6: {
                int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
                org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                if (koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return (PreferenceHelper) koin.get(Reflection.getOrCreateKotlinClass(PreferenceHelper.class), null, null);
            }
            case 7: {
                org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                if (koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return (PreferenceHelper) koin.get(Reflection.getOrCreateKotlinClass(PreferenceHelper.class), null, null);
            }
            case 8: {
                org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                if (koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return (PreferenceHelper) koin.get(Reflection.getOrCreateKotlinClass(PreferenceHelper.class), null, null);
            }
            case 9:
                // Returns a fresh adapter on each invoke, with no Koin lookup.
                return new VideoDetailsAdapter();
            case 10: {
                org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                if (koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return (PreferenceHelper) koin.get(Reflection.getOrCreateKotlinClass(PreferenceHelper.class), null, null);
            }
            // Codes with no branch of their own end up here.
            default: {
                org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                if (koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return (PreferenceHelper) koin.get(Reflection.getOrCreateKotlinClass(PreferenceHelper.class), null, null);
            }
        }
    }
}
