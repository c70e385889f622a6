// Stand-in for Firebase (com.google.firebase:firebase-common): no registry serves it; written from the
// app's call sites. The default app holds the application context and hands out the stand-in components.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

/** The default Firebase app. */
public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;
    private RemoteConfigComponent remoteConfigComponent;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * The default app of the given context's application: the existing one when that application
     * already made it, else a new one (fresh components).
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (defaultApp == null || defaultApp.applicationContext != app) {
            defaultApp = new FirebaseApp(app);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    /** The registered component of the given type (Remote Config, Crashlytics), or null. */
    public synchronized <T> T get(Class<T> componentType) {
        if (componentType == RemoteConfigComponent.class) {
            if (remoteConfigComponent == null) {
                remoteConfigComponent = new RemoteConfigComponent(applicationContext);
            }
            return componentType.cast(remoteConfigComponent);
        }
        if (componentType == FirebaseCrashlytics.class) {
            return componentType.cast(FirebaseCrashlytics.getInstance());
        }
        return null;
    }

    /** The name of this app; the default app's is "[DEFAULT]". */
    public String getName() {
        return "[DEFAULT]";
    }

    /** Throws when the app was deleted; this app is never deleted. */
    public void checkNotDeleted() {
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
