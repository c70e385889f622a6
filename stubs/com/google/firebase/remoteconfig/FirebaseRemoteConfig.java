// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): no registry serves it;
// written from the app's call sites. The server is a store that a run names: the system property
// "remoteConfig.store" gives a JSON file of key -> value, which fetchAndActivate reads and
// activates; with no store named the fetch fails, as with an unreachable server. Keys the store
// lacks answer from the defaults the app sets.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/** Remote Config of one namespace: the fetched values over the in-app defaults. */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    /** System property naming the run's store, a JSON file of key -> value. */
    public static final String STORE_PROPERTY = "remoteConfig.store";

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    /** The cache that fetched configs are written to, and the executor activation runs on. */
    public final com.google.firebase.remoteconfig.internal.ConfigCacheClient configStore =
            new com.google.firebase.remoteconfig.internal.ConfigCacheClient();
    public final java.util.concurrent.Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor();

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The default namespace's instance of the default FirebaseApp. */
    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().get(RemoteConfigComponent.class).get(RemoteConfigComponent.DEFAULT_NAMESPACE);
    }

    /** Accepted; there is no fetch for the settings to shape. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Sets the in-app defaults; each value is kept as its string form. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, Object> e : defaultsMap.entrySet()) {
                defaults.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** Sets the in-app defaults from an XML resource of entry/key/value elements. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, Object> parsed = new HashMap<>();
        try {
            XmlResourceParser parser = context.getResources().getXml(resourceId);
            String element = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    element = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(element)) {
                        key = parser.getText();
                    } else if ("value".equals(element)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            parsed.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    element = null;
                }
            }
            parser.close();
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return setDefaultsAsync(parsed);
    }

    /**
     * Fetches the store that the run names and activates its values (the result is true); a value
     * that is not a JSON string is kept as its JSON text. With no store named, or one that cannot be
     * read, the task fails and the defaults stay in effect.
     */
    public Task<Boolean> fetchAndActivate() {
        String store = System.getProperty(STORE_PROPERTY);
        if (store == null) {
            return Tasks.forException(new FirebaseRemoteConfigException("Remote Config server unreachable"));
        }
        try {
            org.json.JSONObject json = new org.json.JSONObject(new String(
                    java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(store)), java.nio.charset.StandardCharsets.UTF_8));
            synchronized (defaults) {
                fetched.clear();
                for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fetched.put(key, String.valueOf(json.get(key)));
                }
            }
            return Tasks.forResult(Boolean.TRUE);
        } catch (Exception e) {
            return Tasks.forException(new FirebaseRemoteConfigException("Remote Config fetch failed", e));
        }
    }

    public String getString(String key) {
        synchronized (defaults) {
            String value = fetched.containsKey(key) ? fetched.get(key) : defaults.get(key);
            return value != null ? value : DEFAULT_VALUE_FOR_STRING;
        }
    }

    /** Activates the last fetched values; there are none here, so the result is false. */
    public Task<Boolean> activate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    /**
     * Adds a real-time update listener. There is no server, so no update ever arrives; the
     * returned registration removes nothing.
     */
    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        return new ConfigUpdateListenerRegistration() {
            @Override
            public void remove() {
            }
        };
    }
}
