// Stand-in for Firebase Performance (com.google.firebase:firebase-perf): no registry serves it; written
// from the app's call sites. The callers (app/callbacks3/SuccessDispatcher, TaskFailureHandler) call the
// two handlers of the SDK's remote-config fetch under their shrunk names a/b; nothing constructs a
// RemoteConfigManager here, so both are no-ops.
package com.google.firebase.perf.config;

/** Performance monitoring's remote settings. */
public class RemoteConfigManager {
    private RemoteConfigManager() {
    }

    /** Fetch failure handler (shrunk name used by the callers). */
    public static void a(RemoteConfigManager manager, Exception e) {
    }

    /** Fetch success handler (shrunk name used by the callers). */
    public static void b(RemoteConfigManager manager, Boolean activated) {
    }
}
