// Stand-in for iZooto's PreferenceUtil (R8-merged into this package) (iZooto; not served by any registry): only the members this app calls.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

/** iZooto's flags, kept in the app's shared preferences. */
public final class w_2 {
    private static w_2 instance;
    private final SharedPreferences prefs;

    private w_2(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("iZooto", Context.MODE_PRIVATE);
    }

    /** The shared instance (getInstance). */
    public static synchronized w_2 c(Context context) {
        if (instance == null) {
            instance = new w_2(context);
        }
        return instance;
    }

    /** A stored flag, false when unset (getBoolean). */
    public boolean b(String key) {
        return prefs.getBoolean(key, false);
    }

    /** Stores a flag (setBooleanData). */
    public void h(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** A stored string, "" when unset. */
    public String f(String key) {
        return prefs.getString(key, "");
    }

    /** The push app id, stored under "pid". */
    public String g() {
        return f("pid");
    }

    /** Stores a string. */
    public void j(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
