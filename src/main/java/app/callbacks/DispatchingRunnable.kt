/*
 * Runs one of many unrelated actions, chosen by the integer kind, on a target that each branch
 * casts to the type it expects, so one Runnable class serves as the body of posted or delayed work
 * for UI, playback, storage and network code. The constructor only stores the pair, and run does
 * the work each time it is called. A kind paired with a target of the wrong type fails with a
 * ClassCastException at the cast. Kinds 12 and 13 build a new DispatchingRunnable with the same
 * kind and target and enqueue it after a delay, so each run schedules the next. Any kind outside 0
 * to 28 falls through to the locale branch at the end.
 */
package app.callbacks

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView

import com.google.android.gms.internal.ads.Md

import app.analytics.MultiTypeHolder
import com.google.firebase.firestore.auth.User
import app.browser.PageRefresher
import io.grpc.ManagedChannel as ChannelState
import io.grpc.ManagedChannel as ManagedConnection
import app.components.ComponentHolder
import app.dialogs.DialogUtils
import app.dispatch.TaskRunnable
import app.download.ui.ProgressBarListener
import app.executors.SerialExecutor
import com.google.android.gms.tasks.Task as PendingTask
import com.google.firebase.firestore.local.LruGarbageCollector.GCScheduler as GcTaskHolder
import com.google.firebase.firestore.remote.GrpcCallProvider as ChannelProvider
import com.google.firebase.firestore.remote.OnlineStateTracker as ConnectionStateTracker
import com.google.firebase.firestore.remote.Datastore as GrpcDatastore
import com.google.firebase.firestore.remote.AbstractStream as StreamConnection
import com.google.firebase.firestore.remote.Stream.State as StreamState
import app.grpc.StreamTask
import app.jobs.PeriodicJob
import com.google.firebase.firestore.util.Logger
import app.media.PendingOperationTracker
import com.google.firebase.firestore.local.SQLiteSchema as MigrationRunner
import com.google.firebase.firestore.model.mutation.MutationBatch
import app.playback.PlaybackMonitor
import app.playback.PlaybackSession
import app.player.controls.ControlsController
import com.google.firebase.firestore.remote.RemoteStore as RemoteConnection
import app.render.FrameCounter
import com.google.firebase.firestore.core.FirestoreClient as RpcHolder
import app.scheduling.TaskDispatcher
import app.scripts.ClankApp
import app.scripts.ClankAppCallback
import app.scripts.ConnectionMonitor
import app.scripts.ScriptTask
import app.sessions.SessionRefresher
import com.google.firebase.firestore.local.IndexBackfiller as BackfillRunner
import com.google.firebase.firestore.local.LruGarbageCollector as GarbageCollector
import com.google.firebase.firestore.local.LruGarbageCollector.Params as GcPolicy
import app.storage.RowFlagCallback
import com.google.firebase.firestore.local.SQLitePersistence as SqliteStore
import app.surface.SurfaceOwner
import com.google.android.gms.tasks.Tasks as TaskUtils
import app.ui.PopupHost
import app.ui.PopupWebChromeClient
import app.ui.StoriesStorage
import com.google.firebase.firestore.util.Assert as Assertions
import app.video.SurfaceListener
import com.google.firebase.firestore.util.AsyncQueue.TimerId as TimerKind
import com.google.firebase.firestore.util.AsyncQueue as WorkQueue

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityXLogin
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ChangeDownloadLocationActivity
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity

import com.google.firebase.firestore.remote.GrpcCallProvider.ChannelHolder
import com.google.firebase.firestore.remote.AbstractStream.StreamObserver as StreamEventHandler

import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledFuture

/**
 * Both values are fixed at construction, so the same instance repeats the same action on the same
 * object every time it runs.
 */
class DispatchingRunnable(
    val kind: Int,
    val target: Any
) : Runnable {

    /**
     * The suppression covers case 2, which replaces every adapter item and then notifies the whole
     * list as changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun run() {
        when (kind) {
            0 -> {
                val controller = target as StateController
                // Re-applies the controller's current state, then notifies the change listener,
                // which therefore sees the state only after applyState has returned.
                controller.applyState(controller.currentState(), 1028, StateCallback(1))
                controller.changeListener.onChanged()
            }
            1 -> {
                val job = target as PeriodicJob
                job.execute()
            }
            2 -> {
                val target2 = target as ProgressBarListener
                // Either way the progress indicator ends up hidden; the adapter is refilled only
                // when stories exist and the adapter is non-null.
                if (StoriesStorage.getStories().isEmpty()) {
                    target2.fragment.binding?.storiesProgress?.visibility = View.GONE
                } else {
                    // The items list is cleared and refilled in place, so the adapter keeps the
                    // same list object and only its contents change.
                    val stories = StoriesStorage.getStories()
                    val adapter = target2.fragment.downloadsAdapter
                    if (adapter != null) {
                        (adapter.items as ArrayList<Any?>).clear()
                        (adapter.items as ArrayList<Any?>).addAll(stories)
                        adapter.notifyDataSetChanged()
                    }
                    target2.fragment.binding?.storiesProgress?.visibility = View.GONE
                }
            }
            3 -> {
                val monitor = target as PlaybackMonitor
                // The threshold is 5 * 60 * 1000 = 300000 ms; once reached, the session is flagged
                // timed out and elapsed resets to 0, so the next flag needs another full 300000
                // ms.
                if (monitor.elapsedMs >= 5 * 60 * 1000) {                      // 5m
                    (monitor.sessionRef.value as PlaybackSession).timedOut = true
                    monitor.elapsedMs = 0L
                }
            }

            4 -> {
                val timeBar = target as DefaultTimeBar
                // Calls the time bar's non-public stopScrubbing with false through reflection,
                // making it accessible first; this throws NoSuchMethodException if no method with
                // that exact name and a primitive boolean parameter exists.
                DefaultTimeBar::class.java.getDeclaredMethod("stopScrubbing", Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(timeBar, false)
            }
            5 -> {
                val controls = target as ControlsController
                controls.updateControls()
            }

            6 -> {
                val playerView = target as PlayerView
                playerView.invalidate()
            }
            7 -> {
                val dispatcher = target as TaskDispatcher
                // Does not do the work here: it wraps the dispatcher in an IndexedTask of kind 7
                // and enqueues it, so it runs later in the serial executor's order.
                val task = IndexedTask(7, dispatcher)
                (dispatcher.executor as SerialExecutor).enqueue(task)
            }
            8 -> {
                val owner = target as PendingOperationTracker
                // Each run counts one operation finished, but only while the tracker is not
                // released. A count reaching exactly 0 calls complete, and a count below 0 stores
                // an IllegalStateException as the pending error instead. Example: 1 becomes 0 and
                // completes; 0 becomes -1 and stores the error.
                synchronized(owner.lock) {
                    if (!owner.released) {
                        owner.pendingCount -= 1L
                        if (owner.pendingCount <= 0L) {
                            if (owner.pendingCount >= 0L) {
                                owner.complete()
                            } else {
                                val failure = IllegalStateException()
                                // JVM monitors are re-entrant, so taking the same lock again on
                                // this thread does not block.
                                synchronized(owner.lock) {
                                    owner.pendingError = failure
                                }
                            }
                        }
                    }
                }
            }

            9 -> {
                val client: PopupWebChromeClient = target as PopupWebChromeClient
                // Either may be null; the web view is destroyed before the dialog that shows it is
                // dismissed.
                client.webView?.destroy()
                client.dialog?.dismiss()
            }

            10 -> {
                val builder: AlertDialog.Builder = target as AlertDialog.Builder
                val dialog = builder.create()
                // The created dialog is stored in the shared DialogUtils.dialog, so other code can
                // reach it later, and its window background is made transparent before show.
                DialogUtils.dialog = dialog
                dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                DialogUtils.dialog?.show()
            }

            11 -> {
                // Shuts the client down in a fixed order: remote store first, then the SQLite
                // persistence, then the two schedulers.
                val holder = target as RpcHolder
                val remote: RemoteConnection = holder.remoteConnection
                Logger.log(1, "RemoteStore", "Shutting down")
                val md = remote.cleanupHolder as Md
                // The stored runnable runs at most once, because the field is set to null right
                // after it runs; a later run finds null and skips it.
                val runnable = md.I as Runnable?
                if (runnable != null) {
                    runnable.run()
                    md.I = null
                }
                // Network is marked disabled before the streams stop.
                remote.networkEnabled = false
                remote.stopStreams()
                val channelHolder: ChannelHolder = (remote.datastore as GrpcDatastore).channelProvider.channelHolder
                // The labeled block lets the two failure paths of getting the channel return early
                // with return@shutdown while the steps after the block still run.
                run shutdown@{
                    val channel = try {
                        // Blocks the calling thread until the channel task finishes. A failed task
                        // skips channel shutdown, and an interrupt restores the thread's interrupt
                        // flag and skips it as well.
                        TaskUtils.await(channelHolder.channelTask as PendingTask<*>) as ManagedConnection
                    } catch (e: ExecutionException) {
                        Logger.log(
                            2, ChannelProvider::class.java.simpleName,
                            "Channel is not initialized, shutdown will just do nothing. Channel initializing run into exception: %s",
                            e
                        )
                        return@shutdown
                    } catch (e: InterruptedException) {
                        Logger.log(
                            2, ChannelProvider::class.java.simpleName,
                            "Interrupted while retrieving the gRPC Managed Channel"
                        )
                        Thread.currentThread().interrupt()
                        return@shutdown
                    }
                    channel.shutdown()
                    try {
                        // A graceful shutdown gets 1 second; if the channel has not terminated,
                        // shutdownNow is followed by up to 60 more seconds, so this step can block
                        // for about 61 seconds.
                        if (!channel.awaitTermination(1L, java.util.concurrent.TimeUnit.SECONDS)) {
                            Logger.log(
                                1, ChannelProvider::class.java.simpleName,
                                "Unable to gracefully shutdown the gRPC ManagedChannel. Will attempt an immediate shutdown."
                            )
                            channel.shutdownNow()
                            if (!channel.awaitTermination(60L, java.util.concurrent.TimeUnit.SECONDS)) {
                                Logger.log(
                                    2, ChannelProvider::class.java.simpleName,
                                    "Unable to forcefully shutdown the gRPC ManagedChannel."
                                )
                            }
                        }
                    } catch (e: InterruptedException) {
                        // An interrupt during either wait still forces shutdownNow before the
                        // interrupt flag is restored.
                        channel.shutdownNow()
                        Logger.log(
                            2, ChannelProvider::class.java.simpleName,
                            "Interrupted while shutting down the gRPC Managed Channel"
                        )
                        Thread.currentThread().interrupt()
                    }
                }
                (remote.stateTracker as ConnectionStateTracker).updateState(1)
                val persistence: SqliteStore = holder.persistence
                // checkState fails if the persistence was never started, so this branch may run
                // only after a start; started is cleared before the database is closed.
                Assertions.checkState(persistence.started, "SQLitePersistence shutdown without start!")
                persistence.started = false
                persistence.database.close()
                persistence.database = null
                // Either scheduler may be null and is then skipped.
                holder.gcScheduler?.stop()
                holder.backfillScheduler?.stop()
            }

            12 -> {
                val backfiller: ComponentHolder = target as ComponentHolder
                val runner: BackfillRunner = backfiller.source as BackfillRunner

                // Runs one backfill pass inside a persistence transaction with an IndexedTask of
                // kind 15 and logs the number of documents it wrote.
                val written = runner.persistence.runTransaction("Backfill Indexes", IndexedTask(15, runner)) as Int
                Logger.log(1, "IndexBackfiller", "Documents written: %s", written)
                // Schedule the next round of work.
                val delay: Long = BackfillRunner.delayMs
                val timerId: TimerKind = TimerKind.INDEX_BACKFILL

                // Re-posts this same kind and holder after BackfillRunner.delayMs under the
                // INDEX_BACKFILL timer, and keeps the returned handle in pending.
                val runnable: Runnable = DispatchingRunnable(12, backfiller)
                backfiller.pending = (backfiller.handle as WorkQueue).enqueueAfterDelay(timerId, delay, runnable)
            }

            13 -> {
                val holder: GcTaskHolder = target as GcTaskHolder
                val collector: GarbageCollector = holder.collector as GarbageCollector
                val policy: GcPolicy = holder.policy as GcPolicy
                // Collection runs in one transaction through a PairedTask of kind 7 built from the
                // collector and policy; hasRun is set only after that transaction returns.
                val task: Runnable = PairedTask(collector, 7, policy)
                collector.persistence.runTransaction("Collect garbage", task)
                holder.hasRun = true
                val delay: Long = GcPolicy.delayMs

                val timerId: TimerKind = TimerKind.GARBAGE_COLLECTION

                // Schedules the next collection the same way, storing its handle in scheduled.
                val runnable: Runnable = DispatchingRunnable(13, holder)
                holder.scheduled = (holder.queue as WorkQueue).enqueueAfterDelay(timerId, delay, runnable)
            }

            14 -> {
                val migration: MigrationRunner = target as MigrationRunner
                val store: SqliteStore = migration.store as SqliteStore
                // A one-element array lets RowFlagCallback set a flag while it handles each
                // migration_name row; the overlay rebuild below runs only if the flag was set.
                val pending: Array<Boolean> = arrayOf(false)
                store.query("SELECT migration_name FROM data_migrations").forEach(RowFlagCallback(1, pending))
                if (pending[0]) {
                    // Collect the uid of every mutation queue.
                    val uids: HashSet<String?> = HashSet<String?>()
                    // The cursor is closed by use even if reading a row throws.
                    store.query("SELECT DISTINCT uid FROM mutation_queues").cursor().use { cursor ->
                        while (cursor.moveToNext()) {
                            uids.add(cursor.getString(0))
                        }
                    }

                    // Users are rebuilt one at a time, and the migration row is deleted only after
                    // the loop, so if any step throws first the row stays and the whole rebuild
                    // runs again next time.
                    for (uid in uids) {
                        val user = User(uid)
                        val batches = store.getMutationQueue(user, store.getIndexManager(user))

                        // A set, so a document key touched by several batches is looked up only
                        // once.
                        val keys = HashSet<Any?>()
                        for (batch in (batches.allBatches() as List<MutationBatch>)) {
                            keys.addAll(batch.keys())
                        }

                        val overlays = store.getOverlayCache(user)
                        val indexManager = store.getIndexManager(user)
                        val documents = store.documentCache
                        val builder = ComponentHolder(
                            documents,
                            batches,
                            overlays,
                            indexManager
                        )
                        // Looks up every collected key in the shared document cache and hands the
                        // results to a holder built from this user's mutation queue, overlays and
                        // index manager.
                        builder.applyDocuments(documents.lookupAll(keys))
                    }

                    // Clear the pending BUILD_OVERLAYS migration.
                    store.execute(
                        "DELETE FROM data_migrations WHERE migration_name = ?",
                        "BUILD_OVERLAYS"
                    )
                }
            }

            15 -> {
                SessionRefresher.refresh(target as SessionRefresher)
            }

            16 -> {
                val handler = target as StreamEventHandler
                val stream = handler.stream as StreamConnection
                Logger.log(1, stream.javaClass.simpleName, "(%x) Stream is open", System.identityHashCode(stream))
                // Marks the stream open and resets its backoff before the health-check timer is
                // set up.
                stream.state = StreamState.Open
                stream.backoff.reset()
                // A timer is scheduled only when none exists, so repeated opens do not stack
                // timers; a StreamTask of kind 1 runs after healthCheckTimeoutMs.
                if (stream.healthCheck == null) {
                    val task = StreamTask(stream, 1)
                    val option = TimerKind.HEALTH_CHECK_TIMEOUT
                    stream.healthCheck = stream.queue.enqueueAfterDelay(
                        option,
                        StreamConnection.healthCheckTimeoutMs,
                        task
                    )
                }
            }

            17 -> {
                val r: ConnectionStateTracker = target as ConnectionStateTracker

                // The timer reference is cleared because it has just fired; the state must still
                // be 1 or checkState fails, and after logging the state becomes 3.
                r.timeoutTask = null
                Assertions.checkState((r.state == 1), "Timer should be canceled if we transitioned to a different state.")
                r.logTimeout("Backend didn't respond within 10 seconds\n")
                r.setState(3)
            }
            18 -> {
                val refresher: PageRefresher = target as PageRefresher
                refresher.refresh()
            }
            19 -> {
                val cause = target as Throwable
                // Always throws: an OutOfMemoryError is replaced by a new one with a hint about
                // queries and the original as its cause, and anything else is wrapped in a
                // RuntimeException, on whatever thread runs this.
                if (cause is OutOfMemoryError) {
                    val oomError = OutOfMemoryError("Firestore (25.1.2) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    oomError.initCause(cause)
                    throw oomError
                } else {
                    throw RuntimeException("Internal error in Cloud Firestore (25.1.2).", cause)
                }
            }

            20 -> {
                val delayed: ComponentHolder = target as ComponentHolder
                (delayed.source as WorkQueue).checkOnQueue()
                if (delayed.handle as ScheduledFuture<*>? != null) {
                    delayed.markDone()
                    (delayed.pending as Runnable).run()
                }
            }

            21 -> {
                val counter: FrameCounter = target as FrameCounter
                // Each run lowers the count by one, with no lower bound and no lock here.
                counter.pendingFrames--
            }

            22 -> {
                val owner: SurfaceOwner = target as SurfaceOwner

                // Listeners' players are detached from the surface before it is released, so none
                // keeps a released surface.
                val surface: Surface? = owner.surface
                if (surface != null) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or
                    // removed meanwhile do not cause a ConcurrentModificationException.
                    val listeners = owner.listeners as CopyOnWriteArrayList<SurfaceListener>
                    for (listener in listeners) {
                        listener.player.setVideoSurface(null)
                    }
                }

                val surfaceTexture: SurfaceTexture? = owner.surfaceTexture
                surfaceTexture?.release()
                if (surface != null) {
                    surface.release()
                }
                // Both fields are set to null, so a second run finds nothing to detach or release.
                owner.surfaceTexture = null
                owner.surface = null
            }

            23 -> {
                val monitor: ConnectionMonitor = target as ConnectionMonitor
                val watcher = monitor.watcher
                if (watcher != null) {
                    val state: ChannelState = (watcher.state) as ChannelState
                    // Only a channel that is neither shut down nor terminated is reconnected;
                    // pendingCheck is cleared on every path, including when there is no watcher.
                    if (!state.isShutdown && !state.isTerminated) {
                        watcher.reconnect()
                    }
                }
                monitor.pendingCheck = null
            }

            24 -> {
                var task: ScriptTask? = (target as ScriptTask)
                // Runs the script task directly on the thread running this runnable.
                task!!.execute()
            }

            25 -> {
                val callback: ClankAppCallback = target as ClankAppCallback
                val app: ClankApp = callback.app
                // Does not run the work here: it posts a TaskRunnable of kind 24 for the app onto
                // the app's executor.
                app.executor.post(TaskRunnable(24, app))
            }

            26 -> {
                val activityXLogin: ActivityXLogin = target as ActivityXLogin
                // Passes the activity to the static cookie handler.
                ActivityXLogin.handleCookies(activityXLogin)
            }

            27 -> {
                val changeDownloadLocationActivity: ChangeDownloadLocationActivity =
                    target as ChangeDownloadLocationActivity

                val binding = changeDownloadLocationActivity.binding
                val view = binding?.pathScrollView as HorizontalScrollView?

                view?.fullScroll(View.FOCUS_RIGHT)
            }

            28 -> {
                val otherSearchCreator: MultiTypeHolder = target as MultiTypeHolder
                val editIncException: RelativeLayout = otherSearchCreator.root as RelativeLayout
                // The keyboard toggle goes through the root view's input method service; any
                // exception is printed and ignored, and focus is still requested on the secondary
                // view afterward.
                try {
                    (editIncException.context.getSystemService("input_method") as InputMethodManager).toggleSoftInput(
                        InputMethodManager.SHOW_FORCED, 0
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (otherSearchCreator.secondary as View).requestFocus()
            }

            else -> {
                val mainActivity: MainActivity = target as MainActivity
                // The language code comes from the stored preference and falls back to en when
                // prefs or the value is missing; a stored fr, for example, gives Locale fr.
                val locale: Locale = Locale(StoriesStorage.prefs?.getString("isLanguageWebBrowserHdVideoDownloaderApp", "en") ?: "en")
                Locale.setDefault(locale)
                val resources: Resources = mainActivity.resources
                // A copy of the current configuration is changed, so only the locale differs when
                // it is written back.
                val configuration: Configuration = Configuration(resources.configuration)
                configuration.setLocale(locale)
                // Updates the activity's resources in place after the process default locale has
                // already been set.
                mainActivity.resources.updateConfiguration(configuration, mainActivity.resources.displayMetrics)
            }
        }
    }
}
