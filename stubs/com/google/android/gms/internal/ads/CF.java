// Stand-in for an internal class of the Google Mobile Ads SDK (com.google.android.gms.internal.ads.CF) (play-services-ads; not served by any registry): only the members this app calls.
package com.google.android.gms.internal.ads;

/** A posted task of the SDK's player; j is the listener it runs for. */
public final class CF {
    public final Object j;

    public CF(Object listener) {
        this.j = listener;
    }
}
