package renrano.allvideodownloader.hdvideodownloaderapp;

import app.tasks.AppAlreadyStartedException;

import app.ui.AppUtils;
import app.ui.PreferenceHelper;
import app.ui.StoriesStorage;

import app.callbacks2.MultiActionCallback;

import startup.AppInitializer;

import coroutines.CoroutineLauncher;
import coroutines.DispatcherHolder;

import app.ads.AdsInitCoroutine;
import app.ads.AppOpenManager;

import android.app.Application;
import android.content.Context;

import app.analytics.Dispatcher;

import norrerio.AppHolder;

import push.PushProvider;
import push.PushService;

import globalstate.GlobalState;

import container.ContainerApp;

import downloadhttp.DownloaderHttpClient;

import downloaddb.DownloadDbHelper;

import downloader.DownloadCore;
import downloader.DownloaderComponents;

public class MyApp extends Application {
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Ad setup is launched on the IO dispatcher and is not awaited. The steps below run
        // without waiting for it.
        CoroutineLauncher.launch(CoroutineLauncher.createScope(DispatcherHolder.io), null, new AdsInitCoroutine(this, null), 3);
        AppInitializer.init(this);
        String string = getString(R.string.facebook_app_id);
        ((PushService) PushProvider.instance.getValue()).initWithContext(this, string);
        Context context = AppHolder.context;
        Dispatcher dispatcher = new Dispatcher(8);
        dispatcher.target = this;
        // Any exception here is caught. The flag then stays false instead of the app failing to
        // start.
        try {
            AppHolder.init(dispatcher);
            AppHolder.initialized = true;
        } catch (Exception e) {
            AppHolder.initialized = false;
        }
        MultiActionCallback callback = new MultiActionCallback(1, this);
        // The lock and null check let the container start at most once per process. A second start
        // throws.
        synchronized (GlobalState.lock) {
            ContainerApp containerApp = new ContainerApp();
            if (GlobalState.current != null) {
                throw new AppAlreadyStartedException("A Koin Application has already been started", 0);
            }
            // Stored globally before the callback configures it and before start runs.
            GlobalState.current = containerApp.container;
            callback.invoke(containerApp);
            containerApp.container.start();
        }
        String k = PreferenceHelper.getInstance(this).getSavedValue();
        // Only applied when a value was saved; null means nothing to apply.
        if (k != null) {
            AppUtils.applyValue(this, k);
        }
        StoriesStorage.prefs = getSharedPreferences("videoDownloadsHdVideoDownloaderApp", 0);
        appOpenManager = new AppOpenManager(this);
        DownloaderHttpClient httpClient = new DownloaderHttpClient();
        // All downloader settings are filled in before the core is initialized below.
        DownloaderComponents components = DownloaderComponents.instance;
        components.readTimeout = 20000;
        components.connectTimeout = 20000;
        components.userAgent = "PRDownloader";
        components.httpClient = httpClient;
        components.dbHelper = new DownloadDbHelper();
        DownloadCore.initialize();
    }
}
