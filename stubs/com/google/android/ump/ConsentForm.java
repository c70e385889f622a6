// Stand-in for Google UMP (com.google.android.ump:user-messaging-platform): no registry serves it;
// written from the app's call sites. Consent is "not required", ads may be requested, no form is available.
package com.google.android.ump;

/** A consent form; the stand-in never has one to show. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** error is null when the form closed normally or none was needed. */
        void onConsentFormDismissed(FormError error);
    }
}
