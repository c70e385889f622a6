/*
 * Hosts a WebView that loads the Facebook home page with JavaScript on and a desktop browser user
 * agent, and shows a progress bar. Back presses move through the WebView history first. The
 * activity closes only when there is no history left. onCreate also starts two background threads
 * that run FbLoginRunnable with the arguments 0 and 1, alongside the page clients.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import app.ui.SwitchingWebViewClient;

import app.callbacks3.FbLoginRunnable;
import app.callbacks3.FbWebChromeClient;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.MultiTypeHolder;

public class ActivityFbLogin extends AppCompatActivity {
    public MultiTypeHolder binding;
    public int counter;
    public Boolean running = Boolean.TRUE;

    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        if (Build.VERSION.SDK_INT < 25) {
            // -49 clears the bits for 16 and 32, which make up the night-mode mask. Below API 25,
            // the override therefore carries no night mode.
            configuration.uiMode &= -49;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public final void onBackPressed() {
        if (((WebView) this.binding.tertiary).canGoBack()) {
            ((WebView) this.binding.tertiary).goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be set before anything below reads its views. Going by the casts,
        // primary is the root layout, secondary the progress bar and tertiary the WebView.
        MultiTypeHolder multiTypeHolderInflateWebLayout = MultiTypeHolder.inflateWebLayout(getLayoutInflater());
        this.binding = multiTypeHolderInflateWebLayout;
        setContentView((RelativeLayout) multiTypeHolderInflateWebLayout.primary);
        ((ProgressBar) this.binding.secondary).setVisibility(0);
        WebSettings settings = ((WebView) this.binding.tertiary).getSettings();
        // JavaScript is enabled before loadUrl, so scripts run on the first page.
        settings.setJavaScriptEnabled(true);
        // Replaces the WebView's default user agent for every request it makes.
        settings.setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/100.0.4896.60 Safari/537.36");
        ((WebView) this.binding.tertiary).setWebViewClient(new SwitchingWebViewClient(2, this));
        ((WebView) this.binding.tertiary).loadUrl("https://www.facebook.com/");
        // The first runnable starts before the chrome client is attached and the second starts
        // after it. Both run off the main thread.
        new Thread(new FbLoginRunnable(this, 0)).start();
        ((WebView) this.binding.tertiary).setWebChromeClient(new FbWebChromeClient(this));
        new Thread(new FbLoginRunnable(this, 1)).start();
    }
}
