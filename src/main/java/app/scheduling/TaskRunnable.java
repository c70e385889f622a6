/*
 * Runnable whose mode selects one of four jobs. Mode 0 makes one upload attempt for a transport
 * context: when offline or when the guard fails, it reschedules the next attempt, and it always
 * runs a completion runnable. Mode 1 parses a byte record and files it in a shared map. Mode 2
 * forwards an error to an AdRequestCallback. Other modes open a finished video, but only while the
 * fragment and its activity are still usable.
 */
package app.scheduling;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.Map;
import java.util.Objects;

import norrerio.AdRequestCallback;

import app.callbacks.CallbackDispatcher;
import app.download.ui.OpenVideoCallback;

import parsing.RecordParser;

import persistence.EventStore;
import persistence.SqliteEventStore;

import records.ParsedRecord;

import sync.SyncException;
import sync.SyncGuard;

import transport.TransportContext;

public final class TaskRunnable implements Runnable {
    /**
     * The second constructor fixes mode 2 and the third fixes mode 3; only the first lets the
     * caller choose.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int index;

    /**
     * Argument order is (first, second, index, third, mode).
     */
    public TaskRunnable(Object o, Object o2, int i2, Object obj, int i3) {

        this.mode = i3;
        this.first = o;
        this.second = o2;
        this.index = i2;
        this.third = obj;


    }

    public TaskRunnable(AdRequestCallback adRequestCallback, int i2, String str, Throwable th) {

        this.mode = 2;
        this.first = adRequestCallback;
        this.index = i2;
        this.second = str;
        this.third = th;


    }

    /**
     * Here index comes first, and the fragment, bucket and file fill the three object fields.
     */
    public TaskRunnable(int i, CompletedFragment completedFragment, VideoDetailsBucket videoDetailsBucket, File file) {
        this.mode = 3;
        this.first = completedFragment;
        this.second = videoDetailsBucket;
        this.third = file;
        this.index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                final TransportContext transportContext = (TransportContext) this.second;
                final int attempt = this.index;
                final Runnable runnable = (Runnable) this.third;
                final Uploader uploader = (Uploader) this.first;
                // The guard must be a SqliteEventStore, since both critical sections below are run
                // through that cast.
                final SyncGuard guard = uploader.guard;
                try {
                    final EventStore eventStore = uploader.eventStore;
                    Objects.requireNonNull(eventStore);
                    ((SqliteEventStore) guard).runCriticalSection(new CallbackDispatcher(5, eventStore));
                    // A null network info is treated the same as being disconnected.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploader.upload(transportContext, attempt);
                        return;
                    }
                    ((SqliteEventStore) guard).runCriticalSection(new ActionRunnable(uploader, transportContext, attempt, 0));
                    return;
                } catch (SyncException unused) {
                    uploader.workScheduler.schedule(transportContext, attempt + 1, false);
                    return;
                } finally {
                    // Runs the completion runnable after every outcome, including the early
                    // returns and exceptions other than SyncException.
                    runnable.run();
                }
            case 1:
                RecordParser parser = (RecordParser) this.first;
                byte[] bArr = (byte[]) this.second;
                int position = this.index;
                Map map = (Map) this.third;
                ParsedRecord parsedRecord = parser.parse(position, bArr);
                // Parses may finish on several threads, so the put is synchronized on the map; a
                // later record with the same key replaces an earlier one.
                synchronized (map) {
                    map.put(parsedRecord.header.key, parsedRecord);
                }
                return;
            case 2:
                ((AdRequestCallback) this.first).onError(this.index, (String) this.second, (Throwable) this.third);
                return;
            default:
                File file = (File) this.third;
                int videoIndex = this.index;
                VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) this.second;
                CompletedFragment completedFragment = (CompletedFragment) this.first;
                OpenVideoCallback openVideoCallback = new OpenVideoCallback(videoIndex, completedFragment, videoDetailsBucket, file);
                Activity activity = completedFragment.s();
                // Proceeds only when the fragment returns a non-null activity and both further
                // fragment checks pass; otherwise it does nothing.
                if (activity != null && completedFragment.D() && !completedFragment.f0) {
                    try {
                        // A finishing or destroyed activity is skipped silently.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            openVideoCallback.invoke(activity);
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
