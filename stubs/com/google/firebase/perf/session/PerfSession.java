// Stand-in for Firebase Performance's PerfSession (firebase-perf; not served by any registry): only the members this app calls.
package com.google.firebase.perf.session;

/** One performance session, named by its id. */
public class PerfSession {
    public final String a;

    public PerfSession(String sessionId) {
        this.a = sessionId;
    }
}
