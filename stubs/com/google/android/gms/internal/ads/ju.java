// Stand-in for an internal of Google Mobile Ads (play-services-ads, not served by any registry): only the members this app calls.
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

/** A weak reference to the WebView of an ad session. */
public class ju extends WeakReference<Object> {
    public ju(Object referent) {
        super(referent);
    }
}
