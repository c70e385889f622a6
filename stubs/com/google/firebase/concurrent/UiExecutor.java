// Stand-in for a non-public internal of Firebase (com.google.firebase.concurrent.UiExecutor, firebase-common; not served by any registry) that merged library code here refers to: only the members it calls.
package com.google.firebase.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs each command on the main thread. */
public enum UiExecutor implements Executor {
    INSTANCE;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        HANDLER.post(command);
    }
}
