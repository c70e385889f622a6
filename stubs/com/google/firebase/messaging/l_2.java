// Stand-in for a Firebase Cloud Messaging internal (com.google.firebase:firebase-messaging, not served by any registry; the getToken lambda, which R8 named l_2): only the members this app calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Kind 0: fetches the token and completes the source with it, or with the failure. */
public final class l_2 implements Runnable {
    private final FirebaseMessaging messaging;
    private final TaskCompletionSource<String> source;
    private final int kind;

    public l_2(FirebaseMessaging messaging, TaskCompletionSource<String> source, int kind) {
        this.messaging = messaging;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            source.setResult(messaging.blockingGetToken());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
