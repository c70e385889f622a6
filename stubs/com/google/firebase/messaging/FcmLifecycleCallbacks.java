// Stand-in for firebase-messaging's FcmLifecycleCallbacks (not served by any registry): only the members this app calls.
package com.google.firebase.messaging;

import android.content.Intent;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Notes each notification-open intent once; analytics record nothing here. */
public class FcmLifecycleCallbacks {
    private final Set<Intent> seenIntents = Collections.newSetFromMap(new WeakHashMap<>());

    /** Returns true the first time an intent is seen, false for a repeat or a null intent. */
    public boolean logNotificationOpen(Intent startingIntent) {
        if (startingIntent == null) {
            return false;
        }
        synchronized (seenIntents) {
            return seenIntents.add(startingIntent);
        }
    }
}
