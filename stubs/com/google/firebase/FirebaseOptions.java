// Stand-in for Firebase's app options (com.google.firebase.FirebaseOptions) (not served by any registry): only the members this app calls.
package com.google.firebase;

/** The identifiers of the Firebase project the app talks to. */
public final class FirebaseOptions {
    public final String applicationId;
    public final String apiKey;
    public final String projectId;

    public FirebaseOptions(String applicationId, String apiKey, String projectId) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.projectId = projectId;
    }

    public String getApplicationId() {
        return applicationId;
    }
}
