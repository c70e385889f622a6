// Stand-in for Google UMP (com.google.android.ump:user-messaging-platform): no registry serves it;
// written from the app's call sites. Consent is "not required", ads may be requested, no form is available.
package com.google.android.ump;

/** An error of the consent SDK. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
