/*
 * Process-wide holder of saved session strings. The static initializer builds the single instance
 * once, on first use of the class, by reading stored values from StoriesStorage.prefs. Those
 * preferences must therefore be set up before this class is first touched; otherwise every value
 * falls back to an empty string.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.xTwitter;

import com.google.gson.Gson;

import app.ui.StoriesStorage;

import android.content.SharedPreferences;

import java.util.concurrent.CopyOnWriteArrayList;

public final class TwitterManager {
    public static final TwitterManager instance;
    public String cookie;
    public String csrfToken;

    static {
        TwitterManager twitterManager = new TwitterManager();
        Gson gsonHelper = new Gson();
        String string;
        SharedPreferences sharedPreferences = StoriesStorage.prefs;
        // A null prefs object or a missing key yields an empty string rather than null.
        if (sharedPreferences == null || (string = sharedPreferences.getString("xTweetsHdVideoDownloaderApp", "")) == null) {
            string = "";
        }
        if ((CopyOnWriteArrayList) gsonHelper.fromJson(string, new TwitterManager$1().getType()) == null) {
            new CopyOnWriteArrayList<>();
        }
        SharedPreferences sharedPreferences2 = StoriesStorage.prefs;
        if (sharedPreferences2 == null || (string = sharedPreferences2.getString("xCookieHdVideoDownloaderApp", null)) == null) {
            string = "";
        }
        // cookie and csrfToken are never null after initialization; an absent stored value becomes
        // an empty string.
        twitterManager.cookie = string;
        SharedPreferences sharedPreferences3 = StoriesStorage.prefs;
        String csrfToken;
        twitterManager.csrfToken = (sharedPreferences3 == null || (csrfToken = sharedPreferences3.getString("csrfTokenHdVideoDownloaderApp", null)) == null) ? "" : csrfToken;
        SharedPreferences sharedPreferences4 = StoriesStorage.prefs;
        if (sharedPreferences4 != null) {
            sharedPreferences4.getString("userIDHdVideoDownloaderApp", null);
        }
        instance = twitterManager;
    }
}
