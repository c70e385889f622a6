// Stand-in for Firebase Cloud Messaging's FcmBroadcastProcessor (not served by any registry): only the members this app calls.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Delivers messaging intents (such as NEW_TOKEN) to this app's own receivers and services. */
public class FcmBroadcastProcessor {
    private final Context context;

    public FcmBroadcastProcessor(Context context) {
        this.context = context;
    }

    public Task<Integer> process(Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        return Tasks.forResult(-1);
    }
}
