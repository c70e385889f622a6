// Stand-in for iZooto (com.izooto:android-sdk): no registry serves it; written from the app's call site
// (MyApp). A no-op: no push service is reached.
package com.izooto;

import android.content.Context;

/** Push SDK entry point. */
public final class iZooto {
    /** The application context given to initialize. */
    public static Context appContext;

    private iZooto() {
    }

    public static Builder initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new Builder();
    }

    /** Settings of the push SDK; build does nothing. */
    public static final class Builder {
        Builder() {
        }

        public void build() {
        }
    }
}
