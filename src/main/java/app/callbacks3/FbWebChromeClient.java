package app.callbacks3;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityFbLogin;

/**
 * Page progress of the Facebook login page: the progress bar (the web layout's secondary view)
 * shows while a page loads and hides when it reaches 100.
 */
public final class FbWebChromeClient extends WebChromeClient {
    public final ActivityFbLogin activity;

    public FbWebChromeClient(ActivityFbLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (activity.binding == null) {
            return;
        }
        ProgressBar progressBar = (ProgressBar) activity.binding.secondary;
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
