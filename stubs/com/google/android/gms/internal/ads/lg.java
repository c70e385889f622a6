// Stand-in for an internal class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads.lg) (play-services-ads; not served by any registry): only the members this app calls.
package com.google.android.gms.internal.ads;

/** The SDK's outlined string join that R8 shared with the app's code. */
public final class lg {
    private lg() {
    }

    /** Joins two strings: {@code m("a/", "b")} gives "a/b". */
    public static String m(String first, String second) {
        return first + second;
    }
}
