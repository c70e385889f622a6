// Stand-in for Google Datatransport's TransportScheduleCallback (not served by any registry): only the members this app calls.
package com.google.android.datatransport;

/** Told how scheduling an event ended: null when it was scheduled, otherwise the error. */
public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
