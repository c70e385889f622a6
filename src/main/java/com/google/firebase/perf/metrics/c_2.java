/*
 * Registered as an OnDrawListener, each onDraw call adds one to the X field of the AppStartTrace
 * passed to the constructor.
 */
package com.google.firebase.perf.metrics;

import android.view.ViewTreeObserver;

/**
 * Counts draw passes for an {@link AppStartTrace}.
 */
public final class c_2 implements ViewTreeObserver.OnDrawListener {
    public final AppStartTrace x;

    public c_2(AppStartTrace appStartTrace) {
        this.x = appStartTrace;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        this.x.X++;
    }
}
