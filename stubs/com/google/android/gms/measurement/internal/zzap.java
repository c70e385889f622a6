// Stand-in for play-services-measurement's zzap, the app-instance info (not served by any registry): only the members this app calls.
package com.google.android.gms.measurement.internal;

/** Parcelable value passed to the measurement service; this app only passes it along. */
public final class zzap {
}
