// Stand-in for an internal of Google UMP (com.google.android.ump:user-messaging-platform, not served by any registry): only the members this app calls.
package app.consent;

import java.util.concurrent.atomic.AtomicReference;

/** Loads the consent form; pendingCallback waits for the outcome of the current load. */
public final class ConsentFormLoader {
    public final AtomicReference<ConsentLoadCallback> pendingCallback = new AtomicReference<>();
}
