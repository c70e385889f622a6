/*
 * Opens the Instagram login page in a WebView after clearing all stored cookies, with JavaScript
 * enabled and third-party cookies accepted; a SwitchingWebViewClient built with this activity
 * receives the WebView's page events.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import app.ui.SwitchingWebViewClient;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.MultiTypeHolder;

public class ActivityLoginInstagram extends AppCompatActivity {

    public static final int DEFAULT_INT = 0;
    public MultiTypeHolder binding;
    public boolean isLogin = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = MultiTypeHolder.inflateWebLayout(getLayoutInflater());
        setContentView((RelativeLayout) this.binding.primary);
        // Defaults to true when the intent carries no "LogIn" extra.
        this.isLogin = getIntent().getBooleanExtra("LogIn", true);
        ((ProgressBar) this.binding.secondary).setVisibility(0);
        ((WebView) this.binding.tertiary).getSettings().setJavaScriptEnabled(true);
        ((WebView) this.binding.tertiary).getSettings().setUserAgentString(((WebView) this.binding.tertiary).getSettings().getUserAgentString());
        ((WebView) this.binding.tertiary).setWebViewClient(new SwitchingWebViewClient(3, this));
        // removeAllCookies runs asynchronously with no callback, and flush writes the cookie store
        // to persistent storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        CookieManager.getInstance().setAcceptThirdPartyCookies((WebView) this.binding.tertiary, true);
        ((WebView) this.binding.tertiary).loadUrl("https://www.instagram.com/accounts/login/");
    }

    @Override
    public final void onDestroy() {
        ((ViewGroup) ((WebView) this.binding.tertiary).getParent()).removeView((WebView) this.binding.tertiary);
        ((WebView) this.binding.tertiary).destroy();
        super.onDestroy();
    }
}
