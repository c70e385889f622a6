// Stand-in for an internal of Google UMP (com.google.android.ump:user-messaging-platform, not served by any registry): only the members this app calls.
package app.consent;

import com.google.android.ump.FormError;

/** Told when loading the consent form fails. */
public interface ConsentLoadCallback {
    void onLoadFailure(FormError error);
}
