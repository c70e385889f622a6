// Stand-in for an internal of Google Mobile Ads (play-services-ads, not served by any registry): only the members this app calls.
package com.google.android.gms.internal.ads;

/** A position delta of an ad overlay: h horizontal, f vertical, in pixels. */
public class YE {
    public int h;
    public int f;
}
