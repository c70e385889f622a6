package app.story;

import app.ui.StoriesStorage;

import android.content.SharedPreferences;

import renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader.ModelUserFunctions;

/**
 * The logged-in Facebook session the story fetchers post with: the browser user agent and the
 * fb_dtsg form token. current() reads the c_user and xs values from the cookie stored at login.
 */
public final class FacebookSession {

    public final String userAgent;

    public final String fbDtsg;

    public FacebookSession(String userAgent, String fbDtsg) {
        this.userAgent = userAgent;
        this.fbDtsg = fbDtsg;
    }

    public String getFbDtsg() {
        return fbDtsg;
    }

    /** The user of the stored login cookie; missing values are empty strings. */
    public static ModelUserFunctions current() {
        String cookie = "";
        SharedPreferences prefs = StoriesStorage.prefs;
        if (prefs != null) {
            String stored = prefs.getString("FbCookiesIdHdVideoDownloaderApp", "");
            cookie = stored != null ? stored : "";
        }
        return new ModelUserFunctions(cookieValue(cookie, "c_user"), cookieValue(cookie, "xs"));
    }

    private static String cookieValue(String cookie, String name) {
        for (String part : cookie.split(";")) {
            String pair = part.trim();
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "";
    }
}
