// Stand-in for an iZooto push SDK internal (com.izooto:android-sdk, not served by any registry; its FCM token generator) under the name this app's merged code uses: only the members this app calls.
package push;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/** Prepares the Firebase app that push tokens are requested from. */
public final class TabsSwipeCallback {
    private final Context context;
    /** The Firebase app whose components give the messaging instance; set by setup. */
    public FirebaseApp components;
    /** The sender id the app was set up for. */
    public String senderId;

    public TabsSwipeCallback(Context context) {
        this.context = context;
    }

    public void setup(String senderId) {
        this.senderId = senderId;
        components = FirebaseApp.initializeApp(context);
    }
}
