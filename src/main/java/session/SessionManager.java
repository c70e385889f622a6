package session;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.StoriesStorage;

/**
 * The stored Instagram login, as the older stories screen reads it: getString("user_id") and
 * getString("session_id") give the ds_user_id and sessionid cookies, isLoggedIn whether a login
 * is stored. The values are the ones the app's Instagram login keeps in its preferences
 * (StoriesStorage.prefs, "videoDownloadsHdVideoDownloaderApp"); a missing value reads as "".
 */
public final class SessionManager {
    private static SessionManager instance;
    private final Context context;

    private SessionManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    private SharedPreferences prefs() {
        SharedPreferences prefs = StoriesStorage.prefs;
        return prefs != null ? prefs : this.context.getSharedPreferences("videoDownloadsHdVideoDownloaderApp", 0);
    }

    /** "user_id" and "session_id" name the stored login's cookies; any other key is read as is. */
    public String getString(String key) {
        String stored;
        if ("user_id".equals(key)) {
            stored = "instagramDsUserIdHdVideoDownloaderApp";
        } else if ("session_id".equals(key)) {
            stored = "instagramSessionIdHdVideoDownloaderApp";
        } else {
            stored = key;
        }
        return prefs().getString(stored, "");
    }

    public boolean isLoggedIn() {
        return prefs().getBoolean("instagramLogInHdVideoDownloaderApp", false);
    }

    /** Forgets the stored login (the flag, the cookies and the ids). */
    public void logout() {
        prefs().edit()
                .putBoolean("instagramLogInHdVideoDownloaderApp", false)
                .putString("instagramCookiesHdVideoDownloaderApp", "")
                .putString("instagramDsUserIdHdVideoDownloaderApp", "")
                .putString("instagramSessionIdHdVideoDownloaderApp", "")
                .apply();
    }
}
