package app.callbacks3;

import android.app.Activity;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import app.ui.StoriesStorage;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityFbLogin;

/**
 * Background loops of the Facebook login page, each checking once a second while the page runs.
 * Kind 0 waits for the login cookies (c_user and xs); once both are there it stores the cookie
 * header, marks the user logged in, stops both loops and closes the page with RESULT_OK. Any other
 * kind counts the seconds spent on the page in the activity's counter.
 */
public final class FbLoginRunnable implements Runnable {
    public final ActivityFbLogin activity;
    public final int kind;

    public FbLoginRunnable(ActivityFbLogin activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        while (Boolean.TRUE.equals(activity.running) && !activity.isFinishing()) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                return;
            }
            if (kind != 0) {
                activity.counter++;
                continue;
            }
            String cookie = CookieManager.getInstance().getCookie("https://www.facebook.com");
            if (cookie == null || !cookie.contains("c_user=") || !cookie.contains("xs=")) {
                continue;
            }
            SharedPreferences prefs = StoriesStorage.prefs;
            if (prefs != null) {
                prefs.edit()
                        .putString("FbCookiesIdHdVideoDownloaderApp", cookie)
                        .putBoolean("fbLogInHdVideoDownloaderApp", true)
                        .apply();
            }
            activity.running = Boolean.FALSE;
            activity.runOnUiThread(() -> {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            });
        }
    }
}
