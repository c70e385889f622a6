// Stand-in for an iZooto push SDK internal (com.izooto:android-sdk, not served by any registry; its token listener lambda, which R8 merged under this Firebase Messaging name): only the members this app calls.
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import token.TokenListener;

/** Kind 1: hands the token a task produced to the listener, or tells it why there is none. */
public final class f_2 implements OnCompleteListener<String> {
    private final Context context;
    private final int kind;
    private final TokenListener listener;

    public f_2(Context context, int kind, TokenListener listener) {
        this.context = context;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (listener == null) {
            return;
        }
        if (task.isSuccessful() && task.getResult() != null && !task.getResult().isEmpty()) {
            listener.complete(task.getResult());
        } else {
            Exception e = task.getException();
            listener.failure(e != null ? e.toString() : "Token is empty");
        }
    }
}
