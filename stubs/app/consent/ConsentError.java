// Stand-in for an internal of Google UMP (com.google.android.ump:user-messaging-platform, not served by any registry): only the members this app calls.
package app.consent;

import com.google.android.ump.FormError;

/** An error of the consent flow with its FormError code. */
public final class ConsentError extends Exception {
    public final int code;

    public ConsentError(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError toFormError() {
        return new FormError(code, getMessage());
    }
}
