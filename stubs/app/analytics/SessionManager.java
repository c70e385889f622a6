// Stand-in for play-services-measurement's session manager (obfuscated, not served by any registry): only the members this app calls.
// Kept under the name the callers in this package use.
package app.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Starts and refreshes measurement sessions; events go to its recorder. */
public final class SessionManager {
    public final Object service;
    private final AdPrefsHolder prefs;
    private final AnalyticsLogger logger = new AnalyticsLogger();
    private final Recorder recorder = new Recorder();
    private final EventScheduler scheduler;
    private boolean initialized = true;

    public SessionManager(AppMeasurementService service) {
        this.service = service;
        this.prefs = service.prefsHolder;
        this.scheduler = service.scheduler;
    }

    public void checkOnWorkerThread() {
        scheduler.checkThread();
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public AdPrefsHolder getPrefs() {
        return prefs;
    }

    public AnalyticsLogger getLogger() {
        return logger;
    }

    public Recorder getRecorder() {
        return recorder;
    }

    /** Keeps the session events and user properties recorded, in order. */
    public static final class Recorder {
        public final List<Object[]> events = new ArrayList<>();
        public final List<Object[]> userProperties = new ArrayList<>();

        public synchronized void logEvent(long time, Bundle params, String origin, String name) {
            events.add(new Object[]{time, params, origin, name});
        }

        public synchronized void setUserProperty(String origin, long time, Object value, String name) {
            userProperties.add(new Object[]{origin, time, value, name});
        }
    }
}
