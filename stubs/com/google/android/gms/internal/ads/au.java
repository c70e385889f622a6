// Stand-in for an internal of Google Mobile Ads (play-services-ads, not served by any registry): only the members this app calls.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

/** The state publisher of an HTML ad session, bound to the ad's WebView. */
public class au extends Yt {
    public au(WebView webView) {
        b = new ju(webView);
    }
}
