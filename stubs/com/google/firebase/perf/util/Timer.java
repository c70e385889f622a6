// Stand-in for Firebase Performance's Timer (not served by any registry): only the members this app calls.
package com.google.firebase.perf.util;

import android.os.SystemClock;

public final class Timer {
    public final long wallClockMicros;
    public final long elapsedRealtimeMicros;

    public Timer() {
        this.wallClockMicros = System.currentTimeMillis() * 1000;
        this.elapsedRealtimeMicros = SystemClock.elapsedRealtime() * 1000;
    }
}
