// Stand-in for play-services-measurement's zzp, the app metadata passed with each call (not served by any registry): only the members this app calls.
package com.google.android.gms.measurement.internal;

/** Parcelable value passed to the measurement service; this app only passes it along. */
public final class zzp {
}
