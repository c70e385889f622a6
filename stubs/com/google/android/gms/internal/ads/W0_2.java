// Stand-in for a Google Mobile Ads internal (com.google.android.gms.internal.ads, not served by any registry; the merged code names it W0_2): only the members this app calls.
package com.google.android.gms.internal.ads;

/** One slot of a fixed-size pool that app/rpc/MultiHolder allocates (no members are called). */
public final class W0_2 {
}
