// Stand-in for play-services-measurement's service core that runs the upload queue (obfuscated, not served by any registry): only the members this app calls.
// Named as the caller names it; the app's binder interface app.analytics.MeasurementService is another class.
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.analytics.ValueSupplier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the queue of batches to upload per app, and what became of each upload. */
public class MeasurementService {
    public final Context context;
    public final UploadStore store = new UploadStore();
    public final NetworkMonitor networkMonitor;
    private final MeasurementConfig config = new MeasurementConfig();
    private final MeasurementLog log = new MeasurementLog();
    public boolean isUploading;
    public boolean uploadScheduled;
    private final List<String> pendingApps = new ArrayList<>();

    public MeasurementService(Context context) {
        this.context = context;
        this.networkMonitor = new NetworkMonitor(context);
    }

    /** Throws when a component is used before it was made. */
    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public MeasurementLog getLog() {
        return log;
    }

    public MeasurementConfig getConfig() {
        return config;
    }

    public void scheduleUpload() {
        uploadScheduled = true;
    }

    public void uploadForApp(String appId) {
        synchronized (pendingApps) {
            if (!pendingApps.contains(appId)) {
                pendingApps.add(appId);
            }
        }
    }

    /** Starts the uploads asked for while another one was running. */
    public void processPending() {
        List<String> apps;
        synchronized (pendingApps) {
            apps = new ArrayList<>(pendingApps);
            pendingApps.clear();
        }
        for (String appId : apps) {
            if (store.hasPendingUploads(appId)) {
                scheduleUpload();
            }
        }
    }

    /** Drops the uploaded rows on success (200 or 204); otherwise counts a retry for each. */
    public void handleUploadResponse(boolean fromQueue, int status, IOException error, byte[] body,
                                     String appId, List<?> rowIds) {
        boolean ok = (status == 200 || status == 204) && error == null;
        for (Object rowId : rowIds) {
            long id = ((Number) rowId).longValue();
            if (ok) {
                store.deleteUploadedRow(id);
            } else {
                store.recordUploadRetry(id);
            }
        }
        if (!ok) {
            scheduleUpload();
        }
    }

    /** The rows waiting for upload, by row id, with the app they belong to and their retries. */
    public static class UploadStore {
        private final Map<Long, String> rowApps = new LinkedHashMap<>();
        private final Map<Long, Integer> retries = new LinkedHashMap<>();

        public synchronized void addRow(long rowId, String appId) {
            rowApps.put(rowId, appId);
        }

        public synchronized void recordUploadRetry(long rowId) {
            Integer count = retries.get(rowId);
            retries.put(rowId, count == null ? 1 : count + 1);
        }

        public synchronized void deleteUploadedRow(long rowId) {
            rowApps.remove(rowId);
            retries.remove(rowId);
        }

        public synchronized boolean hasPendingUploads(String appId) {
            return rowApps.containsValue(appId);
        }
    }

    public static class NetworkMonitor {
        private final Context context;

        public NetworkMonitor(Context context) {
            this.context = context;
        }

        public boolean isNetworkConnected() {
            ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
    }

    public static class MeasurementConfig {
        /** A flag's value, for an app when appId is given; true only when it is (or supplies) TRUE. */
        public boolean isEnabled(String appId, Object flag) {
            Object value = flag instanceof ValueSupplier ? ((ValueSupplier) flag).get() : flag;
            return Boolean.TRUE.equals(value);
        }
    }

    public static class MeasurementLog {
        public final LogLevel warning = new LogLevel(Log.WARN);
        public final LogLevel verbose = new LogLevel(Log.VERBOSE);
    }

    /** Writes to logcat under "FA" at one level. */
    public static class LogLevel {
        private final int priority;

        public LogLevel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object first, Object second, Object third) {
            if (Log.isLoggable("FA", priority)) {
                Log.println(priority, "FA", message + ": " + first + ", " + second + ", " + third);
            }
        }

        public void logTrailing(Object first, Object second, String message) {
            if (Log.isLoggable("FA", priority)) {
                Log.println(priority, "FA", message + ": " + first + ", " + second);
            }
        }
    }
}
