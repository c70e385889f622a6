/*
 * Bundles many unrelated one-shot callbacks into one Runnable type. The constructor stores a
 * receiver, an opcode and a single argument, and run() switches on the opcode, casts both objects
 * to what that branch expects and performs one action. The branches cover fetching and parsing a
 * Facebook story bucket, media playback callbacks, Firestore credential, network and local-store
 * updates, executor and semaphore hand-offs, a date-format error message, and Firebase messaging
 * and performance helpers. Each caller must pair an opcode with matching target and arg types, or
 * run() throws ClassCastException. Any opcode not listed, including negative ones, takes the
 * default branch, which fetches a messaging token.
 */
package app.story;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import B0.G_2;
import B0.k_2;

import G5.o_2;

import I5.z_2;

import androidx.media3.exoplayer.DecoderCounters;
import K0.S_2;

import K5.v_2;

import androidx.room.TransactionExecutor;

import O5.F_2;
import O5.t_2;

import androidx.media3.extractor.SeekMap;

import io.grpc.Metadata;
import io.grpc.Status;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;

import androidx.media3.ui.PlayerView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.Md;
import com.google.android.gms.internal.ads.YE;
import com.google.android.gms.internal.measurement.M1_2;
import com.google.android.material.datepicker.I_2;
import com.google.android.material.textfield.TextInputLayout;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

import norrerio.n_2;

import org.json.JSONException;
import org.json.JSONObject;

import q5.u0_2;

import androidx.media3.common.util.Util;

import app.timeline.r_2;

// Runs one of several small deferred actions, selected by opcode.
public final class TaskRunnable
        implements Runnable {

    /**
     * Selects the branch; target is the receiver and arg the payload, and both stay untyped so
     * each branch can cast them itself.
     */
    public final int opcode;
    public final Object target;
    public final Object arg;

    public TaskRunnable(Object target, int opcode, Object arg) {
        super();
        this.opcode = opcode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                // Blocks the running thread until the bucket request finishes. A new single-thread
                // executor is created for each run.
                String bucketId = (String) arg;
                StoryHandler storyHandler = (StoryHandler) target;
                String response;
                java.util.concurrent.ExecutorService executor = Executors.newSingleThreadExecutor();
                try {
                    response = (String) executor
                            .submit(new BucketStoriesFetcher(storyHandler, bucketId)).get();
                } catch (Exception e) {
                    Log.d("StoryHandler__", "getPost: " + e.getMessage());
                    response = "error";
                } finally {
                    // Shutdown sits in finally so the worker thread ends even when get() throws.
                    executor.shutdown();
                }
                if (response == null) {
                    // the fetcher returns null when the request fails
                    response = "error";
                }
                // Parsing the literal "error" throws JSONException. So a failed request, a missing
                // data.bucket.unified_stories.edges path and a malformed body all end up in the
                // same catch.
                try {
                    StoryHandler.handleStoryEdges(new JSONObject(response).getJSONObject("data").getJSONObject("bucket")
                            .getJSONObject("unified_stories").getJSONArray("edges"));
                } catch (JSONException e) {
                    // Subscribers get an empty list rather than no event at all, so a failed load
                    // still produces a result they can react to.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ArrayList<>());
                    Log.d("StoryHandler__", "getStoriesDetails: " + e.getMessage());
                }
                return;
            }
            // Takes the listener from target's H field and passes the decoder counters to its
            // analytics collector's onAudioDisabled. Opcode 22 does the same for video.
            case 1: {
                n_2 holder = (n_2) target;
                DecoderCounters ye = (DecoderCounters) arg;
                synchronized (ye) {}
                r_2 listener = (r_2) holder.H;
                int ignored = Util.SDK_INT;
                DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) listener.x.X;
                collector.onAudioDisabled(ye);
                return;
            }
            // Reads the dispatcher through the target's fields and posts a k_2 runnable that
            // carries the audio track config. When the dispatcher has no handler, the config is
            // dropped without notice.
            case 2: {
                androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig config = (androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig) arg;
                n_2 dispatcher = ((G_2) ((e2.h_2) target).x).i1;
                Handler handler = (Handler) dispatcher.y;
                if (handler != null) {
                    handler.post(new k_2(dispatcher, config, 2));
                }
                return;
            }
            // Puts the bitmap into the PlayerView's exo_image view. This touches a View, so it has
            // to run on the UI thread.
            case 3: {
                ((android.widget.ImageView) ((PlayerView) target).findViewById(androidx.media3.ui.R.id.exo_image)).setImageBitmap(
                        ((Bitmap) arg));
                return;
            }
            // needsReschedule is false, so the scheduler treats the job as finished and does not
            // retry it.
            case 4: {
                int ignored = JobInfoSchedulerService.x;
                ((JobInfoSchedulerService) target)
                        .jobFinished(((JobParameters) arg), false);
                return;
            }
            case 5: {
                ((G.b_2) target).h(
                        ((Typeface) arg));
                return;
            }
            // Handles a Firestore credential change. hardAssert throws when the sync engine is
            // still null. The new user is stored whether or not it differs from the previous one.
            case 6: {
                I5.m_2 client = (I5.m_2) target;
                com.google.firebase.firestore.util.Assert.hardAssert(client.g != null, "SyncEngine not yet initialized");
                Object[] logArgs = new Object[1];
                H5.d_2 user = (H5.d_2) arg;
                logArgs[0] = user.a;
                u0_2.h(1, "FirestoreClient", "Credential changed. Current user: %s", logArgs);
                z_2 syncEngine = client.g;
                boolean sameUser = ((H5.d_2) syncEngine.R).equals(user);
                syncEngine.R = user;
                // Only a real user change cancels work: every pending waitForPendingWrites task is
                // failed with CANCELLED and the map is cleared, so none of them waits on writes
                // that belong to the old user.
                if (!sameUser) {
                    HashMap pendingTasks = (HashMap) syncEngine.N;
                    Iterator entries = pendingTasks.entrySet().iterator();
                    while (entries.hasNext()) {
                        for (TaskCompletionSource task : (List<TaskCompletionSource>) ((Map.Entry) entries.next()).getValue()) {
                            G5.n_2 code = G5.n_2.CANCELLED;
                            task.setException(new o_2("'waitForPendingWrites' task is cancelled due to User change.", code));
                        }
                    }
                    pendingTasks.clear();
                    K5.g_2 localStore = (K5.g_2) syncEngine.y;
                    // The mutation batches are read before and after localStore.c(user) switches
                    // users. Keys from both users' queued writes are therefore gathered below, and
                    // views that either set touched are recomputed.
                    List oldBatches = localStore.c.l();
                    localStore.c(user);
                    K5.e_2 startIndexManager = new K5.e_2(localStore, 0);
                    K5.z_2 persistence = localStore.a_3;
                    persistence.i(startIndexManager, "Start IndexManager");
                    persistence.i(new K5.e_2(localStore, 1), "Start MutationQueue");
                    List newBatches = localStore.c.l();
                    y5.c_2 changedKeys = L5.h_2.H;
                    for (Iterator lists = Arrays.asList(new List[]{oldBatches, newBatches}).iterator(); lists.hasNext();) {
                        List batches = (List) lists.next();
                        Iterator batchIterator = batches.iterator();
                        while (batchIterator.hasNext()) {
                            for (M5.h_2 mutation : (List<M5.h_2>) ((M5.i) batchIterator.next()).d) {
                                changedKeys = changedKeys.a(mutation.a);
                            }
                        }
                    }
                    syncEngine.b(localStore.f.A(changedKeys), null);
                }
                // The log text shows this block restarts streams. It runs only while remoteStore.x
                // is true and clears x first; the tracker is reset and both streams are stopped
                // before remoteStore.f() starts them again.
                C4.m_2 remoteStore = (C4.m_2) syncEngine.H;
                if (remoteStore.x) {
                    u0_2.h(1, "RemoteStore", "Restarting streams for new credential.");
                    remoteStore.x = false;
                    remoteStore.d();
                    ((t_2) remoteStore.M).c(1);
                    ((O5.G_2) remoteStore.O).b();
                    ((F_2) remoteStore.N).b();
                    remoteStore.f();
                }
                return;
            }
            case 7: {
                ((androidx.media3.common.util.Consumer) target).accept(arg);
                return;
            }
            case 8: {
                ((S_2) target).B((SeekMap) arg);
                return;
            }
            // Stores the resume token in the target cache's f field and then calls E().
            // token.getClass() throws NullPointerException for a null token before any field
            // changes.
            case 9: {
                v_2 targetCache = ((K5.g_2) target).c;
                com.google.protobuf.ByteString token = (com.google.protobuf.ByteString) arg;
                token.getClass();
                targetCache.f = token;
                targetCache.E();
                return;
            }
            // For each view change, a reference is recorded in both reference sets for every added
            // key. Each removed key is passed to persistence through f().e before its references
            // are dropped from both sets.
            case 10: {
                K5.g_2 localStore = (K5.g_2) target;
                for (K5.h_2 viewChanges : (ArrayList<K5.h_2>) arg) {
                    int targetId = viewChanges.a;
                    y5.c_2 added = viewChanges.c;
                    M1_2 references = localStore.h;
                    Iterator addedIterator = added.iterator();
                    while (true) {
                        d4.r_2 keys = (d4.r_2) addedIterator;
                        if (!((Iterator) keys.y).hasNext()) {
                            break;
                        }
                        L5.h_2 key = (L5.h_2) keys.next();
                        K5.a reference = new K5.a(key, targetId);
                        references.x = ((y5.c_2) references.x).a(reference);
                        references.y = ((y5.c_2) references.y).a(reference);
                    }
                    y5.c_2 removed = viewChanges.d;
                    Iterator removedIterator = removed.iterator();
                    while (true) {
                        d4.r_2 keys = (d4.r_2) removedIterator;
                        if (!((Iterator) keys.y).hasNext()) {
                            break;
                        }
                        L5.h_2 key = (L5.h_2) keys.next();
                        localStore.a_3.f().e(key);
                    }
                    Iterator removedRefsIterator = removed.iterator();
                    while (true) {
                        d4.r_2 keys = (d4.r_2) removedRefsIterator;
                        if (!((Iterator) keys.y).hasNext()) {
                            break;
                        }
                        L5.h_2 key = (L5.h_2) keys.next();
                        K5.a reference = new K5.a(key, targetId);
                        references.x = ((y5.c_2) references.x).i(reference);
                        references.y = ((y5.c_2) references.y).i(reference);
                    }
                    // When the change's b flag is false, the target must already be registered, or
                    // hardAssert fails with the limbo-free snapshot message. A copy is then built
                    // that puts the existing snapshot version in both version slots and keeps
                    // every other field.
                    if (!viewChanges.b) {
                        SparseArray targetDataById = localStore.j_2;
                        K5.F_2 targetData = (K5.F_2) targetDataById.get(targetId);
                        com.google.firebase.firestore.util.Assert.hardAssert(targetData != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                        L5.n_2 snapshotVersion = targetData.e;
                        long sequenceNumber = targetData.c;
                        K5.n_2 purpose = targetData.d;
                        I5.A_2 query = targetData.a;
                        int dataTargetId = targetData.b;
                        com.google.protobuf.ByteString resumeToken = targetData.g;
                        Integer expectedCount = targetData.h;
                        K5.F_2 updatedData = new K5.F_2(query, dataTargetId, sequenceNumber, purpose,
                                snapshotVersion, snapshotVersion, resumeToken, expectedCount);
                        targetDataById.put(targetId, updatedData);
                        // The copy always replaces the cached entry. It is written through
                        // localStore.i only when K5.g_2.d accepts the old and new pair.
                        if (K5.g_2.d(targetData, updatedData, null)) {
                            localStore.i.e(updatedData);
                        }
                    }
                }
                return;
            }
            // scheduleNext sits in finally, so the executor moves on to its next task even when
            // this runnable throws. Opcode 24 is the same with target and arg swapped.
            case 11: {
                Runnable runnable = (Runnable) target;

                TransactionExecutor a = (TransactionExecutor) arg;

                try {
                    runnable.run();
                } finally {
                    a.scheduleNext();
                }
                return;
            }
            // Collects the names of the received gRPC headers and keeps those whose lower-case
            // form is in O5.j.d. The original-case name is used for the lookup and as the logged
            // key.
            case 12: {
                A0.t_2 listener = (A0.t_2) target;
                HashMap mMap = new HashMap();

                Metadata mHeaders = (Metadata) arg;

                Set names;

                if (mHeaders.keys().isEmpty()) {
                    names = Collections.emptySet();
                } else {
                    // Each name is turned into US-ASCII bytes and back into a String with a zero
                    // high byte, which gives one char per byte.
                    Set nameSet = new HashSet(mHeaders.keys().size());

                    for (String headerName : mHeaders.keys()) {
                        byte[] nameBytes = headerName.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
                        String name = new String(nameBytes, 0);
                        nameSet.add(name);
                    }

                    names = Collections.unmodifiableSet(nameSet);
                }

                Iterator i = names.iterator();
                String key;
                String value;

                while (i.hasNext()) {
                    String str = (String) i.next();

                    // Locale.ENGLISH keeps the lower-casing independent of the device locale;
                    // under a Turkish locale, for example, "I" would become a dotless i and the
                    // match would fail.
                    if (O5.j.d.contains(str.toLowerCase(Locale.ENGLISH))) {
                        key = str;

                        Metadata.AsciiMarshaller<String> marshaller = Metadata.ASCII_STRING_MARSHALLER;
                        value = mHeaders.get(Metadata.Key.of(key, marshaller));

                        mMap.put(key, value);
                    }
                }

                // Nothing is logged when none of the headers matched.
                if (!mMap.isEmpty()) {
                    O5.b_2 session = (O5.b_2) listener.I;
                    u0_2.h(1,
                            session.getClass().getSimpleName(),
                            "(%x) Stream received headers: %s",
                            System.identityHashCode(session), mMap);
                }
                return;
            }
            // Logs a normal close at level 1 and a failed close at level 2 together with the
            // status. Either way, the stream must report d() as true, or hardAssert throws, before
            // it is moved to the Error state with the status.
            case 13: {
                A0.t_2 listener = (A0.t_2) target;
                Status status = (Status) arg;
                boolean ok = status.isOk();
                O5.b_2 stream = (O5.b_2) listener.I;
                if (ok) {
                    u0_2.h(1, stream.getClass().getSimpleName(), "(%x) Stream closed.", System.identityHashCode(stream));
                } else {
                    u0_2.h(2, stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.",
                            System.identityHashCode(stream), status);
                }
                com.google.firebase.firestore.util.Assert.hardAssert(stream.d(), "Can't handle server close on non-started stream!");
                stream.a(O5.w_2.Error, status);
                return;
            }
            // Unregisters the network callback passed in arg from the ConnectivityManager held in
            // the target's H field.
            case 14: {
                ((ConnectivityManager) ((Md) target).H).unregisterNetworkCallback((O5.e_2) arg);
                return;
            }
            // Unregisters the broadcast receiver passed in arg from the Context held in the
            // target's y field.
            case 15: {
                ((Context) ((Md) target).y).unregisterReceiver((O5.f_2) arg);
                return;
            }
            // Reacts to a reachability change. Streams restart only while remoteStore.x is true. A
            // REACHABLE change is skipped when the tracker check against 2 holds, and an
            // UNREACHABLE one when the check against 3 holds. Any other state skips neither check.
            case 16: {
                C4.m_2 remoteStore = (C4.m_2) target;
                O5.i reachable = O5.i.REACHABLE;
                O5.i state = (O5.i) arg;
                boolean isReachable = state.equals(reachable);
                t_2 stateTracker = (t_2) remoteStore.M;
                if ((!isReachable || !v.e_2.a(stateTracker.a_3, 2))
                        && ((!state.equals(O5.i.UNREACHABLE) || !v.e_2.a(stateTracker.a_3, 3)) && remoteStore.x)) {
                    u0_2.h(1, "RemoteStore", "Restarting streams for network reachability change.");
                    remoteStore.x = false;
                    remoteStore.d();
                    stateTracker.c(1);
                    ((O5.G_2) remoteStore.O).b();
                    ((F_2) remoteStore.N).b();
                    remoteStore.f();
                }
                return;
            }
            // On success the task gets the callable's result. On failure it gets the exception,
            // which is also rethrown wrapped in RuntimeException so the running thread sees it
            // too.
            case 17: {
                TaskCompletionSource task = (TaskCompletionSource) target;
                Callable callable = (Callable) arg;
                try {
                    task.setResult(callable.call());
                    return;
                } catch (Exception e) {
                    task.setException(e);
                    throw new RuntimeException(e);
                }
            }
            // The semaphore permit is released only after the runnable returns normally; an
            // exception from the runnable skips the release.
            case 18: {
                P5.g_2 queue = (P5.g_2) target;
                ((Runnable) arg).run();
                queue.x.release();
                return;
            }
            // g gets the wall-clock time in milliseconds just before the task body runs, so it
            // records the start and not the end.
            case 19: {
                P5.m_2 delayedTask = (P5.m_2) target;
                delayedTask.g = new Date().getTime();
                ((O5.a) arg).run();
                return;
            }
            // Same pattern as opcode 18, but the semaphore comes from the lock's H field. An
            // exception from the runnable again skips the release.
            case 20: {
                P0.a lock = (P0.a) target;
                ((Runnable) arg).run();
                ((Semaphore) lock.H).release();
                return;
            }
            // The new metadata is assigned to the player's L0 field before event 25 is sent, so
            // any listener that reads L0 while the event is dispatched already sees the new value.
            case 21: {
                p3.b_2 holder = (p3.b_2) target;
                int ignored = Util.SDK_INT;
                z0.u_2 player = ((r_2) holder.H).x;
                androidx.media3.common.MediaMetadata metadata = player.L0 = (androidx.media3.common.MediaMetadata) arg;
                A0.i event = new A0.i(metadata);
                player.R.sendEvent(25, event);
                return;
            }
            case 22: {
                p3.b_2 holder = (p3.b_2) target;
                DecoderCounters ye = (DecoderCounters) arg;
                synchronized (ye) {}
                r_2 listener = (r_2) holder.H;
                int ignored = Util.SDK_INT;
                DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) listener.x.X;
                collector.onVideoDisabled(ye);
                return;
            }
            // Wraps the new texture in a Surface and stores both, then hands the Surface to every
            // listener through g0. The previous texture and Surface are released only after that,
            // so listeners have switched over before the old ones are freed.
            case 23: {
                R0.k_2 surfaceHolder = (R0.k_2) target;
                SurfaceTexture oldTexture = surfaceHolder.L;
                Surface oldSurface = surfaceHolder.M;
                SurfaceTexture texture = (SurfaceTexture) arg;
                Surface surface = new Surface(texture);
                surfaceHolder.L = texture;
                surfaceHolder.M = surface;
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop cause no ConcurrentModificationException.
                for (r_2 listener : (CopyOnWriteArrayList<r_2>) surfaceHolder.x) {
                    listener.x.g0(surface);
                }
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            case 24: {
                Runnable runnable = (Runnable) arg;
                TransactionExecutor executor = (TransactionExecutor) target;
                try {
                    runnable.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            // A false return from offer means the queue refused the runnable; that becomes
            // IllegalStateException and a() is not called. Otherwise a() runs after the enqueue.
            case 25: {
                androidx.lifecycle.g_2 dispatchQueue = (androidx.lifecycle.g_2) target;
                Runnable runnable = (Runnable) arg;
                if (!dispatchQueue.d.offer(runnable)) {
                    throw new IllegalStateException("cannot enqueue any more runnables");
                }
                dispatchQueue.a();
                return;
            }
            // Opens the "FirebasePerfSharedPrefs" file in private mode (0) only once. A null
            // context leaves the field unset, so a later call with a context can still fill it.
            case 26: {
                c6.w_2 prefsHolder = (c6.w_2) target;
                Context context = (Context) arg;
                if (prefsHolder.a_3 == null && context != null) {
                    prefsHolder.a_3 = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                return;
            }
            // Builds a three-line error for the text field: the invalid-format line, the
            // expected-format line with arg inserted, and an example line holding the date from
            // I_2.f() formatted by validator.H.
            case 27: {
                Object[] formatArgs = new Object[1];
                com.google.android.material.datepicker.h_2 validator = (com.google.android.material.datepicker.h_2) target;
                TextInputLayout textInputLayout = validator.x;
                Context context = textInputLayout.getContext();
                String invalidFormat = context.getString(2132017614);
                // Spaces are replaced with no-break spaces (U+00A0) so the pattern and the example
                // date do not wrap in the middle.
                String useFormat = String.format(context.getString(2132017616), ((String) arg).replace(' ', '\u00a0'));
                String example = context.getString(2132017615);
                long timeInMillis = I_2.f().getTimeInMillis();
                Date date = new Date(timeInMillis);
                formatArgs[0] = validator.H.format(date).replace(' ', '\u00a0');
                textInputLayout.setError(invalidFormat + "\n" + useFormat + "\n" + String.format(example, formatArgs));
                validator.a();
                return;
            }
            case 28: {
                ((com.google.firebase.messaging.FcmLifecycleCallbacks) target).logNotificationOpen(((Intent) arg));
                return;
            }
            // blockingGetToken waits for a token or a failure. Any exception is passed to the task
            // rather than thrown, so the thread running this branch does not see it.
            default: {
                TaskCompletionSource task = (TaskCompletionSource) arg;
                com.google.firebase.messaging.FirebaseMessaging source = (com.google.firebase.messaging.FirebaseMessaging) target;
                try {
                    task.setResult(source.blockingGetToken());
                } catch (Exception e) {
                    task.setException(e);
                }
                return;
            }
        }
    }
}
