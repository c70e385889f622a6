// Stand-in for Firebase Cloud Messaging's token Store (not served by any registry): only the members this app calls.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the FCM token per subtype and sender in the "com.google.android.gms.appid" preferences. */
public class Store {
    public final SharedPreferences store;

    public Store(Context context) {
        store = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    /** The preference key of the token for this subtype and authorized entity (sender). */
    public static String createTokenKey(String subtype, String authorizedEntity) {
        return subtype + "|T|" + authorizedEntity + "|*";
    }

    /** A stored token, with the app version it was made for and when. */
    public static class Token {
        public final String token;
        public final String appVersion;
        public final long timestamp;

        public Token(String token, String appVersion, long timestamp) {
            this.token = token;
            this.appVersion = appVersion;
            this.timestamp = timestamp;
        }

        /** The JSON form the token is stored in, or null when it cannot be written. */
        public static String encode(String token, String appVersion, long timestamp) {
            try {
                JSONObject json = new JSONObject();
                json.put("token", token);
                json.put("appVersion", appVersion);
                json.put("timestamp", timestamp);
                return json.toString();
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
