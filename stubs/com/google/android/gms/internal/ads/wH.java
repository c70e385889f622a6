// Stand-in for a Google Mobile Ads SDK internal (R8-renamed, R8-merged; kind is the merge tag) (not served by any registry): only the members this app calls.
package com.google.android.gms.internal.ads;

/** Takes item notifications by position; it keeps the last position it was told about. */
public final class wH {
    public final int kind;
    public int lastPosition = -1;

    public wH(int kind) {
        this.kind = kind;
    }

    public void a(int position) {
        this.lastPosition = position;
    }
}
