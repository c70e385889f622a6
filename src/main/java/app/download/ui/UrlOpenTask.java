/*
 * A Runnable that carries a URL to a SearchFragment and picks its action by mode. Modes 0 and 1
 * hand the URL to searchOrOpenUrl. Mode 2 runs a DispatchLambda against the fragment's activity
 * only while both are still alive. Any other mode, which the two-argument constructor selects,
 * stores matching post links in preferences, checks that a WebView is installed, and posts the URL
 * to the home view model's urlToLoad.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import app.dao.DispatchLambda;

public final class UrlOpenTask implements Runnable {
    public final int mode;
    public final String url;
    public final SearchFragment target;

    /**
     * Defaults to mode 3, which takes the default branch.
     */
    public UrlOpenTask(String url, SearchFragment searchFragment) {
        this.mode = 3;
        this.url = url;
        this.target = searchFragment;
    }

    public UrlOpenTask(SearchFragment searchFragment, String url, int mode) {
        this.mode = mode;
        this.target = searchFragment;
        this.url = url;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.target.searchOrOpenUrl(this.url);
                break;
            case 1:
                this.target.searchOrOpenUrl(this.url);
                break;
            case 2:
                androidx.fragment.app.Fragment fragment;
                DispatchLambda dispatchLambda = new DispatchLambda(this.url, 19, fragment = this.target);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
                Activity activity = fragment.getActivity();
                // Only run while the fragment is attached to a live activity
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            dispatchLambda.invoke(activity);
                        }
                    } catch (Exception e) {
                        // Exceptions from the lambda are printed and not rethrown.
                        e.printStackTrace();
                    }
                }
                break;
            default:
                final String link = this.url;
                // Because of how the condition is grouped, any link containing /p/ is stored,
                // while /reel/ links are stored only under the checked site prefix.
                if ((kotlin.text.StringsKt.startsWith(link, "https://www.instagram.com/", false) && kotlin.text.StringsKt.contains(link, "/reel/", false)) || kotlin.text.StringsKt.contains(link, "/p/", false)) {
                    this.target.getPrefsViewModel().putString("instaPostUrl", link);
                }
                Context context = this.target.getActivity();
                if (context != null) {
                    // A WebView provider is required to load the page
                    if (!context.getPackageManager().hasSystemFeature("android.software.webview")) {
                        try {
                            // When the feature flag is absent, this package lookup serves as the
                            // fallback check, and only its failure stops the load.
                            context.getPackageManager().getPackageInfo("com.android.webview", 1);
                        } catch (PackageManager.NameNotFoundException unused) {
                            Toast.makeText(context, "No webview found on the device. Please install a webview to continue.", 0).show();
                            // break leaves the switch, so urlToLoad is not posted after the toast.
                            break;
                        }
                    }
                    // postValue lets observers receive the URL on the main thread.
                    this.target.getHomeViewModel().urlToLoad.postValue(link);
                }
                break;
        }
    }
}
