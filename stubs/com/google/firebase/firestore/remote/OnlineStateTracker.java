// Stand-in for Cloud Firestore's online state tracker (com.google.firebase.firestore.remote.OnlineStateTracker) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Logger;

/** Tracks whether the client is online: 0 unknown, 1 waiting for the backend, 2 online, 3 offline. */
public class OnlineStateTracker {
    public int state = 0;
    public AsyncQueue.DelayedTask timeoutTask;

    public void setState(int newState) {
        state = newState;
    }

    /** Records a new state from outside (shutdown sets it), cancelling a pending timeout. */
    public void updateState(int newState) {
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
        setState(newState);
    }

    public void logTimeout(String reason) {
        Logger.log(2, "OnlineStateTracker", "Could not reach Cloud Firestore backend. %s", reason);
    }
}
