// Stand-in for OneSignal's ApplicationService (com.onesignal.core.internal.application.impl.ApplicationService, R8-renamed) (OneSignal; not served by any registry): only the members this app calls.
package com.onesignal.core.internal.application.impl;

/** Runs work once the application's system conditions allow it; here they always do. */
public class a {
    /** Runs the given work for the service (the merged static body of a posted lambda). */
    public static void a(a service, Runnable runnable, a other) {
        runnable.run();
    }
}
