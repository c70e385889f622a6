// Stand-in for Firebase Installations' InstallationTokenResult (not served by any registry): only the members this app calls.
package com.google.firebase.installations;

/** An auth token of this installation. */
public class InstallationTokenResult {
    private final String token;

    public InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
