// Stand-in for Firebase Storage's NetworkRequest (not served by any registry): only the members this app calls.
package com.google.firebase.storage.network;

import android.net.Uri;

public final class NetworkRequest {
    /** The production endpoint that storage object URLs are built on. */
    public static final Uri baseUri = Uri.parse("https://firebasestorage.googleapis.com/v0");

    private NetworkRequest() {
    }
}
