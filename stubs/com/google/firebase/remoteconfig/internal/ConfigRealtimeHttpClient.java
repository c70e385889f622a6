// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient (not served by any registry): only the members this app calls.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The realtime-updates connection. It keeps the listener set it is given (not a copy), so
 * listeners added by the owner later are seen here too. No server is reached by this version.
 */
public class ConfigRealtimeHttpClient {
    public final FirebaseApp firebaseApp;
    public final FirebaseInstallationsApi installations;
    public final ConfigFetchHandler fetchHandler;
    public final ConfigCacheClient activatedCache;
    public final Context context;
    public final String namespace;
    public final Set<Object> listeners;
    public final ConfigMetadataClient metadataClient;
    public final ScheduledExecutorService scheduledExecutorService;

    public ConfigRealtimeHttpClient(FirebaseApp firebaseApp, FirebaseInstallationsApi installations,
                                    ConfigFetchHandler fetchHandler, ConfigCacheClient activatedCache,
                                    Context context, String namespace, Set<Object> listeners,
                                    ConfigMetadataClient metadataClient,
                                    ScheduledExecutorService scheduledExecutorService) {
        this.firebaseApp = firebaseApp;
        this.installations = installations;
        this.fetchHandler = fetchHandler;
        this.activatedCache = activatedCache;
        this.context = context;
        this.namespace = namespace;
        this.listeners = listeners;
        this.metadataClient = metadataClient;
        this.scheduledExecutorService = scheduledExecutorService;
    }

    /** The realtime endpoint of this project's namespace. */
    public String buildUrl(String namespace) {
        return "https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/"
                + context.getPackageName() + "/namespaces/" + namespace + ":streamFetchInvalidations";
    }

    /** Sets the headers and method of the realtime request. */
    public void setRequestParams(java.net.HttpURLConnection connection, String installationId, String token) {
        try {
            connection.setRequestMethod("POST");
        } catch (java.net.ProtocolException e) {
            throw new IllegalStateException(e);
        }
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", token);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("X-Firebase-Installation-Id", installationId);
        connection.setDoOutput(true);
    }
}
