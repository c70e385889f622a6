// Stand-in for Firebase's user agent publisher (com.google.firebase.platforminfo.UserAgentPublisher) (not served by any registry): only the members this app calls.
package com.google.firebase.platforminfo;

/** The SDK versions the app reports in its x-firebase-client header. */
public interface UserAgentPublisher {
    String getUserAgent();
}
