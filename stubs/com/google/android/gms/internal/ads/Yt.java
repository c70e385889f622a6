// Stand-in for an internal of Google Mobile Ads (play-services-ads, not served by any registry): only the members this app calls.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

/** The state publisher of an ad session: b weakly holds the session's WebView, a() returns it. */
public class Yt {
    public ju b = new ju(null);

    public WebView a() {
        return (WebView) b.get();
    }
}
