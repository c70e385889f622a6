// Stand-in for Firebase Performance's SessionManager (firebase-perf; not served by any registry): only the members this app calls.
package com.google.firebase.perf.session;

import android.content.Context;

/** Keeps the current session and the application context its gauges are collected for. */
public class SessionManager {
    public Context appContext;
    public PerfSession perfSession;

    /** Records the application context for the session (the merged body of setApplicationContext's task). */
    public static void b(SessionManager manager, Context context, PerfSession session) {
        manager.appContext = context;
        manager.perfSession = session;
    }
}
