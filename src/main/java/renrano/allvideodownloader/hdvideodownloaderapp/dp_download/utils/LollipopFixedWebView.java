/*
 * WebView that, below API 23, is built on a context derived from a fresh empty Configuration; from
 * API 23 on it uses the caller's context unchanged.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dp_download.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context, AttributeSet attributeSet) {
        super((Build.VERSION.SDK_INT < 23) ? context.createConfigurationContext(new Configuration()) : context, attributeSet);
    }
}
