// Stand-in for Firebase Performance's DeviceCacheManager (com.google.firebase.perf.config.DeviceCacheManager, R8-renamed) (firebase-perf; not served by any registry): only the members this app calls.
package c6;

import android.content.SharedPreferences;

/** Holds the preferences "FirebasePerfSharedPrefs" once opened (a_3). */
public final class w_2 {
    public SharedPreferences a_3;
}
