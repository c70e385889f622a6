// Stand-in for Google UMP (com.google.android.ump:user-messaging-platform): no registry serves it;
// written from the app's call sites. Consent is "not required", ads may be requested, no form is available.
package com.google.android.ump;

import android.app.Activity;

/** Consent state of the user. */
public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();

    boolean isConsentFormAvailable();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
