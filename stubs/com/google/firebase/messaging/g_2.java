// Stand-in for Firebase Cloud Messaging's EnhancedIntentService (R8-renamed) (firebase-messaging; not served by any registry): only the members this app calls.
package com.google.firebase.messaging;

import android.content.Intent;

/** A service that handles each incoming intent in b (handleIntent). */
public abstract class g_2 {
    public abstract void b(Intent intent);
}
