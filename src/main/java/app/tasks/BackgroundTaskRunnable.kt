/*
 * Runs one background action per call, chosen by kind: ten numbered actions plus a fallback for
 * any other value. Each branch casts the four captured values to the types it needs, so a runnable
 * built with values that don't match its kind fails with a ClassCastException when it runs. The
 * actions cover audio track release, transport event scheduling, messaging token retrieval, an
 * HTTP POST, broadcast handling, resuming a download when the network returns, session metadata
 * writes, fragment actions, image loading and starting save jobs. Branches share no state, except
 * that the audio release branch decrements a static counter in AudioOutput under its lock.
 */
package app.tasks

import app.callbacks3.ActionHandler
import norrerio.AdRequestCallback
import norrerio.HttpRequestTask
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.o1
import androidx.lifecycle.lifecycleScope
import app.download.ui.FacebookFragment
import app.download.ui.SaveInstagramVideosJob
import app.download.ui.SearchFragment
import com.google.android.gms.tasks.TaskCompletionSource as TaskSource
import androidx.media3.exoplayer.audio.AudioSink.Listener as AudioEventListener
import callbacks.OnAudioFrameCallbackRec
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder as j
import com.google.firebase.messaging.FirebaseMessaging
import com.izooto.fcmreceiver.iZootoReceiver
import app.ui.ChoiceAction
import app.ui.ImageTargetListener
import com.google.firebase.FirebaseApp as ComponentContainer
import app.dao.FlagUpdateAction as OfflineFlagTask
import app.threading.DatabaseExecutor as DbExecutor
import com.google.android.datatransport.runtime.backends.TransportBackend as DeliveryBackend
import app.dialogs.DialogUtils
import app.notification.DownloadNotificationManager
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment
import renrano.allvideodownloader.hdvideodownloaderapp.model.History
import metadata.MetadataStore
import metadata.UserIdJson
import model.DownloadItem
import org.json.JSONObject
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard as EventStoreGuard
import push.TabsSwipeCallback
import app.dispatch.ActionDispatcher
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler as EventScheduler
import service.ServiceComponent
import token.TokenListener
import com.google.android.datatransport.runtime.EventInternal as TransportEvent
import com.google.android.datatransport.runtime.TransportContext as TransportJob
import util.CommonUtils
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Timer
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicMarkableReference
import androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig
import audio.AudioOutput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bumptech.glide.request.RequestListener

/**
 * Runnable shared by several background callbacks: [kind] selects the action and
 * the four captured values are interpreted by that action.
 */
class BackgroundTaskRunnable(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val kind: Int,
) : Runnable {
    /**
     * Dispatches once on kind. Nothing is retried, and every branch except 1 and 6 reads its
     * values without null checks.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // In this branch the listener and track config may be null, but the track and
                // handler must not be.
                val track = primary as AudioTrack
                val on = secondary as AudioEventListener?
                val handler = tertiary as Handler
                val config = quaternary as AudioTrackConfig?
                try {
                    // Flush comes before release. The finally block runs even if either call
                    // throws, so the pending-release count is always decremented.
                    track.flush()
                    track.release()
                } finally {
                    // Notification is posted only when a listener exists and the handler's looper
                    // thread is still alive. Otherwise the event is dropped.
                    if (on != null && handler.looper.thread.isAlive) {
                        handler.post(OnAudioFrameCallbackRec(on, 2, config))
                    }
                    // The shared release executor is shut down once no release is pending.
                    synchronized(AudioOutput.releaseLock) {
                        // Worked case: with one pending release the count goes 1 to 0, so the
                        // executor is shut down and the field set to null. The !! requires the
                        // executor to still be set whenever the count reaches zero.
                        if (--AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor!!.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
            }
            // Schedules a transport event. It looks up the backend by the job's backend name,
            // decorates the event, and runs the dispatch inside the guard's critical section. The
            // outcome is reported to the service component exactly once.
            1 -> {
                val jobInfo = secondary as TransportJob
                val transportName = jobInfo.backendName
                val tcb = tertiary as ServiceComponent
                val multiplexingCallback = quaternary as TransportEvent
                val self = primary as EventScheduler
                val logger = EventScheduler.logger
                try {
                    val transport = self.backendRegistry.find(transportName)
                    // An unregistered backend name is logged and reported as an
                    // IllegalArgumentException. Nothing is dispatched.
                    if (transport == null) {
                        val msg = "Transport backend '$transportName' is not registered"
                        logger.warning(msg)
                        tcb.onScheduled(IllegalArgumentException(msg))
                    } else {
                        val transformed = (transport as DeliveryBackend).decorate(multiplexingCallback)
                        // The dispatcher carries the scheduler, job, decorated event and a
                        // starting value of 0, and runCritical executes it under the store guard.
                        val attempt = ActionDispatcher(self, jobInfo, transformed, 0)
                        (self.guard as EventStoreGuard).runCritical(attempt)
                        // Null reports success and is reached only after runCritical returns
                        // without throwing.
                        tcb.onScheduled(null)
                    }
                } catch (e: Exception) {
                    // This catch also covers exceptions thrown from find, decorate and
                    // runCritical, so the callback receives the exception instead of the caller.
                    logger.warning("Error scheduling event ${e.message}")
                    tcb.onScheduled(e)
                }
            }
            // Sets up the component for the given path, obtains FirebaseMessaging from the
            // container, and hands a TaskCompletionSource to a task on its executor. A completion
            // listener built from the context and token listener handles the result.
            2 -> {
                val pathName = secondary as String
                val liveCallback = tertiary as Context
                val remoteMessageCallback = quaternary as TokenListener
                val self = primary as TabsSwipeCallback
                try {
                    self.setup(pathName)
                    val messaging = (self.components as ComponentContainer).get(FirebaseMessaging::class.java) as FirebaseMessaging
                    // The source's task completes only when the submitted work sets a result or an
                    // error on the source.
                    val source = TaskSource<String>()
                    messaging.f.execute(com.google.firebase.messaging.l_2(messaging, source, 0))
                    source.task.addOnCompleteListener(
                        com.google.firebase.messaging.f_2(liveCallback, 1, remoteMessageCallback),
                    )
                } catch (e: Exception) {
                    // Any failure during setup or lookup is reported with the context. It is then
                    // logged at level 6, which is Android's Log.ERROR.
                    AdRequestCallback.reportError(liveCallback, e.toString(), "FCMTokenGenerator", "getToken")
                    AdRequestCallback.log(6, "iZooto", e.message)
                }
            }
            // Sends a POST through a fresh single-thread executor. The URL, headers, body and
            // callback may each be null as far as this branch is concerned.
            3 -> {
                val property = tertiary as JSONObject?
                val requestCallback = quaternary as AdRequestCallback?
                @Suppress("UNCHECKED_CAST")
                val headers = secondary as HashMap<String, String>?
                val executor = Executors.newSingleThreadExecutor()
                // The value 60000 is passed straight to the task, and its unit is set by
                // HttpRequestTask.
                executor.submit(
                    HttpRequestTask(
                        primary as String?,
                        "POST",
                        headers,
                        property,
                        requestCallback,
                        60000,
                    ),
                )
                // shutdown lets the already-submitted request finish but accepts no further tasks,
                // so the executor's thread ends after the request.
                executor.shutdown()
            }
            // Handles a broadcast away from the receiver's onReceive, using the PendingResult the
            // receiver obtained.
            4 -> {
                val tcb = secondary as Context
                val liveCallback = tertiary as Intent
                val remoteMessageCallback = quaternary as BroadcastReceiver.PendingResult
                val self = primary as iZootoReceiver
                // Exceptions are reported with the context rather than rethrown.
                try {
                    self.b(tcb, liveCallback)
                } catch (e: Exception) {
                    AdRequestCallback.reportError(
                        tcb,
                        e.toString(),
                        "iZootoReceiver",
                        "onReceive",
                    )
                } finally {
                    // finish runs even after a failure, so the system is always told the
                    // asynchronous broadcast work has ended.
                    remoteMessageCallback.finish()
                }
            }
            // Timer task that resumes a paused download once a network with internet capability is
            // available. If there is none, nothing changes and the timer keeps running.
            5 -> {
                val self = primary as DownloadNotificationManager
                @Suppress("UNCHECKED_CAST")
                val isNetAvailable = secondary as kotlin.jvm.internal.Ref.ObjectRef<Boolean?>
                val uiHandler = tertiary as DownloadItem
                val timerLock = quaternary as Timer

                val context = self.service!!
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                // True only when an active network exists and its capabilities include
                // NET_CAPABILITY_INTERNET. Null capabilities count as false.
                val networkCapabilities =
                    activeNetwork != null && connectivityManager.getNetworkCapabilities(activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

                if (networkCapabilities) {
                    val store = self.preferenceStore()
                    // The result is written into the caller's ObjectRef so the caller can see it.
                    // The key is the file name plus "net", for example "clip.mp4net".
                    isNetAvailable.element = store
                        .preferences
                        .getBoolean(uiHandler.info.fileName + "net", false)
                    // A missing key reads as false. In that case the status is reapplied and an
                    // offline flag update is queued on the database executor.
                    if (isNetAvailable.element != true) {
                        uiHandler.applyStatus(uiHandler.status)
                        val repository = self.repository
                        val fileName = uiHandler.info.fileName
                        // File name without its last extension.
                        val s = fileName.substringBeforeLast(".", fileName)
                        // The flag is stored under the stripped name. For example, "clip.mp4"
                        // becomes "clip", and a name with no dot is used whole.
                        DbExecutor.execute(repository, OfflineFlagTask(repository, false, s))
                    }
                    // Resuming, cancelling the timer and removing the key happen on every
                    // internet-available run, whatever the stored flag was.
                    uiHandler.resumeDownload(uiHandler.downloadId as Int)
                    timerLock.cancel()
                    self.preferenceStore().removeKey(uiHandler.info.fileName + "net")
                }
            }
            // Writes session metadata for sessionId. Each of the three parts (user id, attributes,
            // entries) is written only when it has content.
            6 -> {
                val owner = primary as o1
                // The reference held in the AtomicMarkableReference is read as a String, and null
                // skips the user id file entirely.
                val reference = (owner.M as AtomicMarkableReference<*>).reference as String?
                val sessionId = secondary as String
                val self = owner.y as MetadataStore
                if (reference != null) {
                    val userId =
                        (owner.M as AtomicMarkableReference<*>).reference as String?
                    val file: File = self.fileStore.sessionFile(sessionId, "user-data")
                    // The writer stays null if opening the file throws, so the finally block may
                    // pass null to closeOrLog.
                    var writer: BufferedWriter? = null
                    try {
                        // The JSON holds a single "userId" key, and the file is written with
                        // MetadataStore's charset.
                        val jsonObject = UserIdJson()
                        jsonObject.put("userId", userId)
                        val value = jsonObject.toString()
                        writer = BufferedWriter(
                            OutputStreamWriter(FileOutputStream(file), MetadataStore.charset),
                        )
                        writer.write(value)
                        writer.flush()
                    } catch (e: Exception) {
                        // Serialization or I/O failures are only logged, so the attribute and
                        // entry writes below still run.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e)
                    } finally {
                        CommonUtils.closeOrLog(writer, "Failed to close user metadata file.")
                    }
                }

                @Suppress("UNCHECKED_CAST")
                val attributes = tertiary as Map<String, String>
                // An empty map skips the attribute write. The false flag is passed through as
                // given.
                if (!attributes.isEmpty()) {
                    self.writeAttributes(sessionId, attributes, false)
                }

                @Suppress("UNCHECKED_CAST")
                val list = quaternary as List<String>
                // An empty list skips the entry write.
                if (!list.isEmpty()) {
                    self.writeEntries(sessionId, list)
                }
            }
            // Runs a ChoiceAction built from three strings and the fragment, with mode 2, against
            // the fragment's activity.
            7 -> {
                val fragment = primary as FacebookFragment
                val action = ChoiceAction(
                    secondary as String,
                    tertiary as String,
                    quaternary as String,
                    fragment,
                    2,
                )
                val activity = fragment.activity
                // The action runs only when the fragment has an activity, is added and not
                // detached, and that activity is neither finishing nor destroyed. Otherwise it is
                // silently skipped.
                if (activity != null && fragment.isAdded && !fragment.isDetached) {
                    try {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            action.invoke(activity)
                        }
                    } catch (e: Exception) {
                        // Exceptions from the action are printed and not propagated.
                        e.printStackTrace()
                    }
                }
            }
            // Shows a popup menu anchored on the view in secondary. Its selections go to an
            // ActionHandler built with the fragment, the optional history entry, the IntRef and
            // mode 5.
            8 -> {
                val fragment = primary as SearchFragment
                val historyInfo = tertiary as History?
                val action = quaternary as kotlin.jvm.internal.Ref.IntRef
                // requireContext throws if the fragment is not attached.
                val context: Context = fragment.requireContext()
                val handler = ActionHandler(
                    fragment,
                    historyInfo,
                    action,
                    5,
                )
                DialogUtils.showPopupMenu(context, secondary as View, handler)
            }
            9 -> {
                // The mime type must be non-null. The match is case-sensitive, so only a type
                // containing exactly "Audio" takes the logo branch.
                val mimeType = primary as String?
                val ign = mimeType?.let { it.contains("Audio", false) }!!
                val fragment = secondary as InProgressFragment
                val imageView = quaternary as AppCompatImageView
                // Non-audio items load the URL in tertiary with a placeholder, and listener mode 1
                // is attached to the image view.
                if (!ign) {
                    val context = fragment.context
                    // A null context, as when the fragment is detached, loads nothing and leaves
                    // the view unchanged.
                    if (context != null) {
                        @Suppress("UNCHECKED_CAST")
                        val thumbnail =
                            Glide
                                .get(context).requestManagerRetriever
                                .get(context)
                                .`as`(Drawable::class.java)
                                .sizeMultiplier(0.2f) as j<Drawable>
                        @Suppress("UNCHECKED_CAST")
                        (Glide.with(context)
                            .asDrawable()
                            .load(tertiary as String?)
                            .thumbnail(thumbnail)
                            .placeholder(R.drawable.media_thumbnail) as j<Drawable>)
                            .listener(ImageTargetListener(imageView, 1) as RequestListener<Drawable>)
                            .into(imageView)
                    }
                } else {
                    // Audio items always show the app logo with a 0.1 thumbnail and listener mode
                    // 2. The URL in tertiary is ignored.
                    val context = fragment.context
                    if (context != null) {
                        @Suppress("UNCHECKED_CAST")
                        val thumbnail =
                            Glide
                                .get(context).requestManagerRetriever
                                .get(context)
                                .`as`(Drawable::class.java)
                                .sizeMultiplier(0.1f) as j<Drawable>
                        val requests = Glide.with(context)
                        val builder = requests.`as`(Drawable::class.java)
                        builder.load(R.drawable.logo_icon)
                            .thumbnail(thumbnail)
                            .listener(ImageTargetListener(imageView, 2) as RequestListener<Drawable>)
                            .into(imageView)
                    }
                }
            }
            else -> {
                // Video links are in primary and image links in secondary, and the fragment clears
                // its pending links before starting any job.
                @Suppress("UNCHECKED_CAST")
                val restored = primary as ArrayList<String>
                @Suppress("UNCHECKED_CAST")
                val images = secondary as ArrayList<String>
                // Both jobs receive the same total. For example, 3 videos and 2 images give 5 to
                // each job.
                val total = restored.size + images.size
                val ctx = tertiary as MainFragment
                ctx.pendingLinks.clear()
                if (restored.isNotEmpty()) {
                    val name = "Instagram-" + System.currentTimeMillis()
                    // Jobs run on Dispatchers.IO in the fragment's lifecycleScope, so they are
                    // cancelled when that lifecycle is destroyed. Videos use quality "720" and
                    // type "MP4_TYPE_URL".
                    ctx.lifecycleScope.launch(
                        Dispatchers.IO,
                        block =
                        SaveInstagramVideosJob(
                            restored,
                            ctx,
                            name,
                            "720",
                            "MP4_TYPE_URL",
                            quaternary as String,
                            total,
                            null,
                        ) as suspend CoroutineScope.() -> Unit,

                    )
                }
                if (images.isNotEmpty()) {
                    // Each job name gets a millisecond timestamp, so names from separate runs
                    // differ.
                    val name = "Instagram Image- " + System.currentTimeMillis()
                    ctx.lifecycleScope.launch(
                        Dispatchers.IO,
                        block =
                        SaveInstagramVideosJob(
                            images,
                            ctx,
                            name,
                            "Image",
                            "Image",
                            quaternary as String,
                            total,
                            null,
                        ) as suspend CoroutineScope.() -> Unit,

                    )
                } else {
                    // The loading indicator is hidden here only when there are no images. When
                    // images are present it stays as it is, even if no video job was started.
                    ctx.setLoadingVisible(false)
                }
            }
        }
    }
}
