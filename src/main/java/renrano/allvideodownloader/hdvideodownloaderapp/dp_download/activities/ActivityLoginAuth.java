/*
 * Opens a web login page in a JavaScript-enabled WebView after wiping every stored cookie, so the
 * user signs in from scratch. A LoginWebViewClient given this activity watches the page loads.
 * When the screen closes, the WebView is taken out of the layout and destroyed.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.utils.LollipopFixedWebView;

import base.BaseActivity;

import listeners.LoginWebViewClient;

public class ActivityLoginAuth extends BaseActivity {
    public LollipopFixedWebView webView;

    public boolean loginMode = true;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        this.webView = findViewById(R.id.loginWebView);
        // Read from the "LogIn" extra; callers that leave it out get true.
        this.loginMode = getIntent().getBooleanExtra("LogIn", true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new LoginWebViewClient(this));
        // Start from a clean session so the user has to log in again.
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            // Before API 22 the cookie calls go through CookieSyncManager, and its final sync
            // writes the removal out, as flush does on newer versions.
            CookieSyncManager syncManager = CookieSyncManager.createInstance(this);
            syncManager.startSync();
            CookieManager instance = CookieManager.getInstance();
            instance.removeAllCookie();
            instance.removeSessionCookie();
            syncManager.stopSync();
            syncManager.sync();
        }
        // Third-party cookies are switched on for this WebView only, after the wipe, so the login
        // page can set them.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        this.webView.loadUrl("https://www.instagram.com/accounts/login/");
    }


    /**
     * The WebView is removed from its parent before destroy(), because a WebView should not be
     * destroyed while it is still attached to the view tree.
     */
    @Override
    public final void onDestroy() {
        ((ViewGroup) this.webView.getParent()).removeView(this.webView);
        this.webView.destroy();
        super.onDestroy();
    }
}
