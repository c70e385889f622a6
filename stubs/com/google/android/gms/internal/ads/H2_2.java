// Stand-in for Firebase App Check's DefaultAppCheckToken (not served by any registry): only the members this app calls.
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class H2_2 {
    public final String token;
    public final long expiresAtMillis;

    public H2_2(String token, long expiresAtMillis) {
        this.token = token;
        this.expiresAtMillis = expiresAtMillis;
    }

    /** A token stored as JSON (constructFromJson); null when it cannot be parsed. */
    public static H2_2 b(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new H2_2(object.getString("token"), object.getLong("expiresAt"));
        } catch (JSONException e) {
            return null;
        }
    }

    /** A token stored as a raw string (constructFromRawToken); never expires here. */
    public static H2_2 a(String rawToken) {
        return new H2_2(rawToken, Long.MAX_VALUE);
    }
}
