// Stand-in for Firebase Performance's TransportManager (not served by any registry): only the members this app calls.
package com.google.firebase.perf.transport;

import android.util.Log;

import perfmetrics.VideoListFragment;
import perfmetrics.VideoSizeLabelAction2;

public final class TransportManager {
    /** Logs a trace metric for the given process state (log). */
    public void c(VideoSizeLabelAction2 metric, VideoListFragment state) {
        Log.d("FirebasePerformance", "trace " + metric.name + " " + metric.durationUs + "us " + state);
    }
}
