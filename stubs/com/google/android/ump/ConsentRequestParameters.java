// Stand-in for Google UMP (com.google.android.ump:user-messaging-platform): no registry serves it;
// written from the app's call sites. Consent is "not required", ads may be requested, no form is available.
package com.google.android.ump;

/** Parameters of a consent info update. */
public final class ConsentRequestParameters {
    ConsentRequestParameters(Builder builder) {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
