// Stand-in for play-services-measurement's flag context holder (obfuscated, not served by any registry): only the members this app calls.
// Kept under the name the caller in this package uses.
package app.analytics;

import android.content.Context;

/** The application context that flag values are read with; null until measurement starts. */
public final class ContextHolder {
    public static volatile Context context;

    private ContextHolder() {
    }
}
