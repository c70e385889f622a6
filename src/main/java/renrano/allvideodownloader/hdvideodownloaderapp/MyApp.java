/*
 * Sets up process-wide services when the application starts, in a fixed order. Ad setup is
 * launched on an IO coroutine. Then come Firebase, OneSignal and iZooto push, the Koin container,
 * the saved theme, the stories preferences and the app-open ad manager, and last the downloader
 * settings. Static fields expose the ad manager and the push setup result to the rest of the app.
 */
package renrano.allvideodownloader.hdvideodownloaderapp;

import org.koin.core.error.KoinAppAlreadyStartedException;

import app.ui.AppUtils;
import app.ui.PreferenceHelper;
import app.ui.StoriesStorage;

import app.callbacks2.MultiActionCallback;

import com.google.firebase.FirebaseApp;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.ads.AdsInitCoroutine;
import app.ads.AppOpenManager;

import android.app.Application;
import android.content.Context;



import com.izooto.iZooto;

import com.onesignal.OneSignal;


import org.koin.core.context.GlobalContext;

import org.koin.core.KoinApplication;

import downloadhttp.DownloaderHttpClient;

import downloaddb.DownloadDbHelper;

import downloader.DownloadCore;
import downloader.DownloaderComponents;

public class MyApp extends Application {
    public static AppOpenManager appOpenManager;
    /**
     * False until onCreate runs. After that it records whether the iZooto builder finished without
     * throwing.
     */
    public static boolean pushInitialized;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs in the background, so the rest of onCreate does not wait for ad setup and may
        // finish first.
        BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AdsInitCoroutine(this, null));
        FirebaseApp.initializeApp(this);
        String string = getString(R.string.facebook_app_id);
        OneSignal.initWithContext(this, string);
        Context context = iZooto.appContext;
        iZooto.Builder dispatcher = iZooto.initialize(this);
        // The builder carries the application context into the push SDK.
        // Any exception here is caught. The flag then stays false instead of the app failing to
        // start.
        try {
            dispatcher.build();
            pushInitialized = true;
        } catch (Exception e) {
            pushInitialized = false;
        }
        MultiActionCallback callback = new MultiActionCallback(1, this);
        // Locking GlobalContext makes the check and the start one step, so two concurrent starts
        // cannot both pass the null check.
        synchronized (GlobalContext.INSTANCE) {
            KoinApplication containerApp = KoinApplication.Companion.init();
            if (GlobalContext.INSTANCE.getOrNull() != null) {
                // A second start in the same process fails here instead of replacing the running
                // container.
                throw new IllegalStateException(new KoinAppAlreadyStartedException("A Koin Application has already been started"));
            }
            GlobalContext.INSTANCE.startKoin(containerApp);
            // The callback configures the container before createEagerInstances runs, so anything
            // it registers exists when eager instances are built.
            callback.invoke(containerApp);
            containerApp.createEagerInstances();
        }
        String k = PreferenceHelper.getInstance(this).getThemeMode();
        // With no stored theme mode, the current theme is left as it is.
        if (k != null) {
            AppUtils.applyValue(this, k);
        }
        StoriesStorage.prefs = getSharedPreferences("videoDownloadsHdVideoDownloaderApp", 0);
        appOpenManager = new AppOpenManager(this);
        DownloaderHttpClient httpClient = new DownloaderHttpClient();
        DownloaderComponents components = DownloaderComponents.instance;
        // Every downloader setting is assigned on the shared instance before
        // DownloadCore.initialize() is called.
        components.readTimeout = 20000;
        components.connectTimeout = 20000;
        components.userAgent = "PRDownloader";
        components.httpClient = httpClient;
        components.dbHelper = new DownloadDbHelper();
        DownloadCore.initialize();
    }
}
