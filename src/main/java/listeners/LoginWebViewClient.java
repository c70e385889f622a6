package listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.AppUtils;
import app.ui.StoriesStorage;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.ActivityLoginAuth;

/**
 * WebViewClient of the older Instagram login screen (ActivityLoginAuth). As the live login screen
 * does: once a page of a logged-in session has loaded, the session cookies are stored in the shared
 * preferences (and under "pull", which the older profile-picture screens read) and the screen
 * finishes with RESULT_OK; in log-out mode the cookies are cleared and
 * the screen finishes.
 */
public final class LoginWebViewClient extends WebViewClient {
    public final ActivityLoginAuth activity;

    public LoginWebViewClient(ActivityLoginAuth activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies == null) {
            return;
        }
        if (this.activity.loginMode) {
            String sessionId = AppUtils.getCookieValue(url, "sessionid");
            String csrfToken = AppUtils.getCookieValue(url, "csrftoken");
            String dsUserId = AppUtils.getCookieValue(url, "ds_user_id");
            if (sessionId != null && csrfToken != null && dsUserId != null) {
                SharedPreferences prefs = StoriesStorage.prefs;
                if (prefs != null) {
                    prefs.edit()
                            .putString("instagramCookiesHdVideoDownloaderApp", cookies)
                            .putString("instagramSessionIdHdVideoDownloaderApp", sessionId)
                            .putString("instagramCsrfTokenHdVideoDownloaderApp", csrfToken)
                            .putString("instagramDsUserIdHdVideoDownloaderApp", dsUserId)
                            .putBoolean("instagramLogInHdVideoDownloaderApp", true)
                            .apply();
                }
                // The older profile-picture screens send the session under "pull".
                PreferenceManager.getDefaultSharedPreferences(this.activity.getBaseContext()).edit().putString("pull", cookies).apply();
                Intent result = new Intent();
                result.putExtra("result", "result");
                this.activity.setResult(Activity.RESULT_OK, result);
                this.activity.finish();
            }
        } else {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookies(null);
            cookieManager.setAcceptCookie(true);
            PreferenceManager.getDefaultSharedPreferences(this.activity.getBaseContext()).edit().putString("pull", "").apply();
            this.activity.finish();
        }
    }
}
