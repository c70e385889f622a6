/*
 * Opens the Twitter site in a WebView for the user to sign in, then reads the cookies the site
 * sets and stores them. onCreate enables cookies and JavaScript, loads the page, posts a
 * DispatchingRunnable ten seconds out and attaches a global layout listener. handleCookies parses
 * the cookie string from CookieManager. Once auth_token, twid and ct0 are all present, it copies
 * the cookie and CSRF value into TwitterManager, saves the cookie, the CSRF token and the user id
 * to StoriesStorage.prefs, sets result 10001 and finishes. While any of the three is missing, it
 * posts another DispatchingRunnable one second later.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import app.callbacks.DispatchingRunnable;

import app.ui.StoriesStorage;
import app.ui.SwitchingWebViewClient;

import kotlin.text.StringsKt;

import logging.ErrorLogger;

import app.callbacks3.KeyboardResizeListener;

import androidx.core.content.ContextCompat;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.MultiTypeHolder;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.xTwitter.TwitterManager;

import java.net.URLDecoder;

public class ActivityXLogin extends AppCompatActivity {
    /**
     * contentView and layoutParams are assigned at the end of onCreate from the first child of the
     * window's content frame; lastHeight starts at 0.
     */
    public FrameLayout.LayoutParams layoutParams;
    public int lastHeight;
    public MultiTypeHolder binding;
    public View contentView;

    /**
     * Returns at once when the activity is finishing or destroyed, so a delayed call that arrives
     * after the screen closed does nothing.
     */
    public static void handleCookies(ActivityXLogin activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Cookies are looked up for the same URL the WebView loads; null means none are stored for
        // it yet.
        String cookie = CookieManager.getInstance().getCookie("https://www.twitter.com");
        if (cookie == null) {
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchingRunnable(26, activity), 1000);
        } else {
            String[] cookieArray = (String[]) StringsKt.split(cookie, new String[]{";"}, false, 0).toArray(new String[0]);
            String auth_token = null;
            String twid = null;
            String csrf = null;
            String decodedCookieValue = "";
            String cookieName = "";
            String cookieValue = "";
            // Each ';' piece is URL-decoded and trimmed, then split on '='; e.g. "ct0=abc;
            // auth_token=xyz" gives the names ct0 and auth_token with the values abc and xyz.
            for (int i = 0; i < cookieArray.length; i++) {
                try {
                    decodedCookieValue = URLDecoder.decode(cookieArray[i], "UTF-8").trim();
                    cookieName = ((String[]) StringsKt.split(decodedCookieValue, new String[]{"="}, false, 0).toArray(new String[0]))[0];
                    cookieValue = ((String[]) StringsKt.split(decodedCookieValue, new String[]{"="}, false, 0).toArray(new String[0]))[1];
                } catch (Exception e) {

                }

                // twid takes the third '='-separated field rather than the second; e.g. the piece
                // twid=u%3D123 decodes to twid=u=123, which splits into twid, u and 123, so twid
                // becomes 123.
                if (StringsKt.startsWith(cookieName, "twid", false)) {
                    twid = ((String[]) StringsKt.split(decodedCookieValue, new String[]{"="}, false, 0).toArray(new String[0]))[2];
                } else {
                    try {

                        // Names match by prefix, and a later matching piece overwrites an earlier
                        // value.
                        if (StringsKt.startsWith(cookieName, "ct0", false)) {
                            csrf = cookieValue;
                        } else if (StringsKt.startsWith(cookieName, "auth_token", false)) {
                            auth_token = cookieValue;
                        }
                    } catch (Exception e) {

                        ErrorLogger.logError(e, new StringBuilder("handleCookies: "), "ActivityXLogin");
                    }
                }
            }
            // All three values are needed; until then nothing is stored and another
            // DispatchingRunnable is posted 1000 ms out.
            if (auth_token == null || twid == null || csrf == null) {
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchingRunnable(26, activity), 1000);
                return;
            }
            TwitterManager twitterManager = TwitterManager.instance;
            // Removes double quotes from the twid field; e.g. twid="u=123" yields the field 123"
            // and this leaves 123.
            String replace = StringsKt.replace(twid, "\"", "", false);
            // TwitterManager receives the full cookie string, not only the three parsed values.
            twitterManager.cookie = cookie;
            twitterManager.csrfToken = csrf;
            SharedPreferences sharedPreferences = StoriesStorage.prefs;
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (edit != null) {
                    // Each value gets its own editor and apply(), which updates memory at once and
                    // writes to disk in the background.
                    SharedPreferences.Editor xHDVideoDownloaderAppCookie = edit.putString("xCookieHdVideoDownloaderApp", cookie);
                    if (xHDVideoDownloaderAppCookie != null) {
                        xHDVideoDownloaderAppCookie.apply();
                    }
                }
            }
            SharedPreferences sharedPreferences2 = StoriesStorage.prefs;
            if (sharedPreferences2 != null) {
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                if (edit2 != null) {
                    SharedPreferences.Editor hDVideoDownloaderApp = edit2.putString("csrfTokenHdVideoDownloaderApp", csrf);
                    if (hDVideoDownloaderApp != null) {
                        hDVideoDownloaderApp.apply();
                    }
                }
            }
            SharedPreferences sharedPreferences3 = StoriesStorage.prefs;
            if (sharedPreferences3 != null) {
                SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                if (edit3 != null) {
                    SharedPreferences.Editor xHDVideoDownloaderAppUserID = edit3.putString("userIDHdVideoDownloaderApp", replace);
                    if (xHDVideoDownloaderAppUserID != null) {
                        xHDVideoDownloaderAppUserID.apply();
                    }
                }
            }
            // Result code 10001 is set only on this path.
            activity.setResult(10001);
            activity.finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Finishes without setting a result, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        MultiTypeHolder inflateWebLayout = MultiTypeHolder.inflateWebLayout(getLayoutInflater());
        this.binding = inflateWebLayout;
        setContentView((RelativeLayout) (inflateWebLayout).primary);

        getWindow().getDecorView().setSystemUiVisibility(8192);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_bg_primary));

        ((ProgressBar) (this.binding).secondary).setVisibility(View.VISIBLE);
        // Cookies are accepted before the page loads, so the cookies the site sets land in
        // CookieManager, where handleCookies reads them.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().acceptCookie();
        ((WebView) (this.binding).tertiary).setWebViewClient(new SwitchingWebViewClient(4, this));
        ((WebView) (this.binding).tertiary).getSettings().setJavaScriptEnabled(true);
        ((WebView) (this.binding).tertiary).getSettings().setLoadWithOverviewMode(true);
        ((WebView) (this.binding).tertiary).getSettings().setUseWideViewPort(true);
        ((WebView) (this.binding).tertiary).getSettings().setDomStorageEnabled(true);
        ((WebView) (this.binding).tertiary).loadUrl("https://www.twitter.com");

        // Handler() with no looper binds to this thread's looper, which is the main one during
        // onCreate; the runnable fires ten seconds after loadUrl is issued.
        new Handler().postDelayed(new DispatchingRunnable(26, this), 10000);

        this.contentView = ((FrameLayout) findViewById(android.R.id.content)).getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardResizeListener(this));
        // Assigned after the listener is added; this works because global layout callbacks run in
        // a later layout pass on this thread, after onCreate returns.
        this.layoutParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }
}
