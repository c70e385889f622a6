package renrano.allvideodownloader.hdvideodownloaderapp.game;

import android.app.Activity;
import android.net.Uri;

/**
 * Fallback used when Custom Tabs are unavailable; it does nothing.
 */
public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {

    /**
     * Callers see no result here: the URI is dropped without being opened.
     */
    @Override
    public void openUri(Activity activity, Uri uri) {
    }
}
