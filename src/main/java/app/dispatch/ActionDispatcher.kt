/*
 * Routes many unrelated callbacks through one class. Each instance carries an integer kind and
 * three untyped slots, and each interface method casts those slots to the types its branch
 * expects. The branches cover several jobs: storing and reading events in a SQLite event store,
 * building client metrics, applying fetched remote config, opening a realtime config connection,
 * applying a remote watch event to a local document store, saving a refreshed messaging token,
 * scraping page markup when a bridge parse fails, starting hashtag activities and binding loaded
 * native ads into views. execute builds a second instance of kind 1 and runs it through the
 * store's transaction, so storing an event always passes through apply.
 */
package app.dispatch

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.media3.common.util.Consumer
import callbacks.CallbackWrapper
import app.analytics.CompositeIterator
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.Store.Token as v_2
import com.google.firebase.messaging.Store as w_2
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.firestore.local.EncodedPath
import com.google.protobuf.ByteString
import compare.StringJoiner
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient as RealtimeHandler
import app.download.ui.EmptyVideoLifecycleCallback
import app.download.ui.NativeAdFragment
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler as FileType
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTag
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTagDetails
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTagSubCategory
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.firebase.installations.InstallationTokenResult as InstallationToken
import com.android.volley.Response
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import app.media.CompletionCallback
import com.google.firebase.firestore.local.SQLitePersistence as FileScanTask
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.local.TargetData
import app.layout.LogEventBuilder
import com.google.firebase.firestore.util.Logger as ResultUtils
import com.google.android.datatransport.runtime.logging.Logging as FileCopier
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped as DroppedEvent
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics as PlayerViewModel
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.model.SnapshotVersion as DownloadManager
import com.google.firebase.firestore.model.MutableDocument
import org.jsoup.Jsoup
import com.google.firebase.firestore.util.Supplier
import com.google.android.gms.tasks.Tasks as DimensionUtils
import playback.EventTarget
import com.google.android.datatransport.runtime.util.PriorityMapping as PriorityCodes
import refs.HandlerRef
import com.google.firebase.firestore.remote.RemoteEvent as DialogBinding
import remoteconfig.ActivateContinuation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException as RemoteConfigException
import source.DataSourceFactory
import source.LoadData
import source.SourceEventListener
import stream.VideoStreamSelectHandler
import java.util.concurrent.Callable
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task as TaskHolder
import com.google.android.gms.tasks.TaskCompletionSource as TaskSource
import com.google.android.gms.tasks.Continuation
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.EventInternal as TransportEvent
import app.ui.AdManager
import app.ui.InstagramJsBridge
import com.google.firebase.firestore.util.Assert as IoUtils
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics.Builder as RecentTabBinding
import com.google.firebase.firestore.remote.TargetChange

// Shared callback implementation; [kind] selects which behaviour the shared entry points run.
class ActionDispatcher : SynchronizationGuard.CriticalSection<Any?>, EventStore.Function<Any?, Any?>, NativeAd.OnNativeAdLoadedListener, Consumer<Any>, Response.Listener<String>, Supplier<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, CompletionCallback {

    /**
     * Selects the branch inside apply (1, 2, else), then(Task) (9, 10, else), onFinished (14,
     * else) and onNativeAdLoaded (4, else). accept, onResponse, execute, get and then(Any?) ignore
     * it.
     */
    @JvmField
    val kind: Int

    /**
     * The three slots are set once by a constructor and never reassigned. Their meaning depends on
     * the method and kind, and each use casts them, so a slot holding the wrong type fails with
     * ClassCastException at the call.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val tertiary: Any?

    constructor(injector: EventStore, item: Any?, view: TransportContext, adIndex: Int) {
        // Typed form used by execute for kind 1: primary is the event store, secondary the event
        // and tertiary its transport context, matching the casts in apply's first branch.
        this.kind = adIndex
        this.primary = injector
        this.secondary = item
        this.tertiary = view
    }

    /**
     * The second argument lands in tertiary and the third in secondary, the reverse of the
     * parameter order. Callers must pass values in the slot order each branch reads.
     */
    constructor(result: Any?, view: Any?, action: Any?, kind: Int) {
        this.kind = kind
        this.primary = result
        this.tertiary = view
        this.secondary = action
    }

    /**
     * Forwards a load event to the given listener, using the index from primary and the load data
     * and data source factory held in tertiary and secondary.
     */
    override fun accept(target: Any) {
        val ch = target as SourceEventListener
        val binder = primary as EventTarget
        ch.onLoadEvent(binder.index, tertiary as LoadData, secondary as DataSourceFactory)
    }

    /**
     * Runs inside an event store transaction or query. Kind 1 inserts one event and returns its
     * row id or -1. Kind 2 turns cursor rows into PersistedEvent entries and returns null. Any
     * other kind groups dropped-event counts and returns a ClientMetrics.
     */
    override fun apply(x: Any?): Any? {
        // Shared by the size check in kind 1 and by reason code 2 in the metrics branch.
        val cacheFull = DropReason.CACHE_FULL
        return when (kind) {
            1 -> {
                val database = x as SQLiteDatabase
                val store = primary as EventStore
                // Current database size is page_count times page_size. For example, 2,000 pages of
                // 4,096 bytes give 8,192,000 bytes. When this reaches maxStorageSizeInBytes,
                // nothing is written, one CACHE_FULL drop is recorded for this transport name and
                // the result is -1.
                val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val byteSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = store.config
                val maxSize = config.maxStorageSizeInBytes
                val event = secondary as TransportEvent
                val transportName = event.transportName
                val rowId: Long
                if (byteSize >= maxSize) {
                    store.recordLogEventDropped(1L, cacheFull, transportName)
                    rowId = -1L
                } else {
                    val context = tertiary as TransportContext
                    // An existing transport_contexts row is reused. Otherwise a new row is
                    // inserted with next_request_ms 0, and the row id that insert returns becomes
                    // the context id for the event.
                    val existing = EventStore.getTransportContextId(database, context)
                    val contextId: Long
                    if (existing != null) {
                        contextId = existing
                    } else {
                        val values = ContentValues()
                        values.put("backend_name", context.backendName)
                        values.put("priority", PriorityCodes.toCode(context.priority))
                        values.put("next_request_ms", 0)
                        val extras = context.extras
                        if (extras != null) {
                            // Flag 0 is Base64.DEFAULT. Contexts without extras leave the column
                            // unset.
                            values.put("extras", Base64.encodeToString(extras, 0))
                        }
                        contextId = database.insert("transport_contexts", null, values)
                    }
                    val payload = event.payload
                    val bytes = payload.bytes
                    val maxBlob = config.maxBlobByteSizePerRow
                    // Small payloads are stored inline; larger ones are split into event_payloads rows.
                    val inline = bytes.size <= maxBlob
                    val values = ContentValues()
                    values.put("context_id", contextId)
                    values.put("transport_name", transportName)
                    values.put("timestamp_ms", event.eventMillis)
                    values.put("uptime_ms", event.uptimeMillis)
                    // The encoding is stored by name so that the reading branch can rebuild an
                    // Encoding from it, falling back to the default when the column is null.
                    values.put("payload_encoding", payload.encoding.name)
                    values.put("code", event.code)
                    values.put("num_attempts", 0)
                    values.put("inline", inline)
                    // Rows that are not inline keep an empty payload here; their bytes are written
                    // to event_payloads below.
                    values.put("payload", if (inline) bytes else ByteArray(0))
                    values.put("product_id", event.productId)
                    values.put("pseudonymous_id", event.pseudonymousId)
                    values.put("experiment_ids_clear_blob", event.experimentIdsClear)
                    values.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted)
                    // The returned row id is the foreign key for the payload chunks and metadata
                    // rows written next.
                    val insert = database.insert("events", null, values)
                    if (!inline) {
                        // Example: a 2,500-byte payload with a 1,000-byte limit gives ceil(2.5) =
                        // 3 chunks, covering bytes 0–1000, 1000–2000 and 2000–2500, numbered 1 to
                        // 3 in sequence_num.
                        val chunkCount = Math.ceil(bytes.size.toDouble() / maxBlob).toInt()
                        for (seq in 1..chunkCount) {
                            val chunk = Arrays.copyOfRange(bytes, (seq - 1) * maxBlob, Math.min(seq * maxBlob, bytes.size))
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", insert)
                            chunkValues.put("sequence_num", seq)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // Writes one event_metadata row per metadata entry. Keys and values are cast
                    // to String.
                    for (entry in Collections.unmodifiableMap(event.metadata).entries) {
                        val metaValues = ContentValues()
                        metaValues.put("event_id", insert)
                        metaValues.put("name", entry.key as String)
                        metaValues.put("value", entry.value as String)
                        database.insert("event_metadata", null, metaValues)
                    }
                    rowId = insert
                }
                // Either -1 for a dropped event or the events row id; execute casts this to Long.
                rowId
            }
            2 -> {
                // Expects the cursor columns in this order: 0 id, 1 transport name, 2 and 3 the
                // two times, 4 encoding, 5 inline payload, 6 code, 7 inline flag, 8 to 11 the
                // optional ids and blobs. Each row becomes a PersistedEvent appended to the list
                // in secondary.
                val cur = x as Cursor
                val w = primary as EventStore
                while (cur.moveToNext()) {
                    val id = cur.getLong(0)
                    // A nonzero column 7 means the payload bytes sit in column 5. Zero means they
                    // must be reassembled from event_payloads.
                    val blob = cur.getInt(7) != 0
                    val b = LogEventBuilder()
                    b.metadata = HashMap<String, String>()

                    // A null transport name throws, which aborts the loop for all rows after it.
                    b.transportName = cur.getString(1) ?: throw NullPointerException("Null transportName")
                    b.eventMillis = cur.getLong(2)
                    b.uptimeMillis = cur.getLong(3)

                    if (blob) {
                        val pc = cur.getString(4)
                        val mime = if (pc == null) EventStore.DEFAULT_ENCODING else Encoding(pc)
                        val bytes = cur.getBlob(5)
                        b.payload = EncodedPayload(mime, bytes)
                    } else {
                        val pc = cur.getString(4)
                        val mime = if (pc == null) EventStore.DEFAULT_ENCODING else Encoding(pc)
                        // Chunks are read in sequence_num order, so concatenating them restores
                        // the original byte order. For example, chunks of 1,000, 1,000 and 500
                        // bytes rebuild a 2,500-byte payload.
                        val chunkCur = w.getDatabase().query(
                            "event_payloads",
                            arrayOf<String?>("bytes"),
                            "event_id = ?",
                            arrayOf<String?>(id.toString()),
                            null,
                            null,
                            "sequence_num"
                        )
                        // Two passes: the first collects the chunks and sums their sizes, the
                        // second copies them into one array of exactly that size. The finally
                        // block closes the chunk cursor even when reading fails.
                        val flat = try {
                            val acc = ArrayList<ByteArray?>()
                            var total = 0
                            while (chunkCur.moveToNext()) {
                                val arr = chunkCur.getBlob(0)
                                acc.add(arr)
                                total += arr.size
                            }
                            val joined = ByteArray(total)
                            var off = 0
                            for (part in acc) {
                                System.arraycopy(part!!, 0, joined, off, part.size)
                                off += part.size
                            }
                            joined
                        } finally {
                            chunkCur.close()
                        }
                        b.payload = EncodedPayload(mime, flat)
                    }

                    // Each nullable column is copied only when present, so absent values stay at
                    // the builder's defaults.
                    if (!cur.isNull(6)) {
                        b.code = cur.getInt(6)
                    }
                    if (!cur.isNull(8)) {
                        b.productId = cur.getInt(8)
                    }
                    if (!cur.isNull(9)) {
                        b.pseudonymousId = cur.getString(9)
                    }
                    if (!cur.isNull(10)) {
                        b.experimentIdsClear = cur.getBlob(10)
                    }
                    if (!cur.isNull(11)) {
                        b.experimentIdsEncrypted = cur.getBlob(11)
                    }

                    val built = b.build()
                    // Every event from this cursor is tagged with the single transport context
                    // held in tertiary.
                    val entry = PersistedEvent(id, tertiary as TransportContext, built)
                    @Suppress("UNCHECKED_CAST")
                    (secondary as ArrayList<PersistedEvent>).add(entry)
                }
                null
            }
            else -> {
                // Each row carries a key in column 0, a reason code in column 1 and, in column 2,
                // the value passed as DroppedEvent's first argument. Rows are grouped by key into
                // the map in tertiary. The grouped data, time window, storage size and namespace
                // are then set on the builder in secondary, and a ClientMetrics is built from
                // them.
                val adCur = x as Cursor
                val adStore = primary as EventStore
                @Suppress("UNCHECKED_CAST")
                val reasonBuckets = tertiary as HashMap<String?, ArrayList<DroppedEvent>>
                while (adCur.moveToNext()) {
                    val backendName = adCur.getString(0)
                    val code = adCur.getInt(1)
                    var kindEnum = DropReason.REASON_UNKNOWN
                    // Codes 0 to 6 map to fixed reasons. Any other code, for example 9, is logged
                    // as a warning and kept as REASON_UNKNOWN.
                    when (code) {
                        0 -> kindEnum = DropReason.REASON_UNKNOWN
                        1 -> kindEnum = DropReason.MESSAGE_TOO_OLD
                        2 -> kindEnum = cacheFull
                        3 -> kindEnum = DropReason.PAYLOAD_TOO_BIG
                        4 -> kindEnum = DropReason.MAX_RETRIES_REACHED
                        5 -> kindEnum = DropReason.INVALID_PAYLOD
                        6 -> kindEnum = DropReason.SERVER_ERROR
                        else -> FileCopier.warn(
                            "SQLiteEventStore",
                            "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                            code
                        )
                    }
                    val evId = adCur.getLong(2)
                    // A bucket is created the first time a key is seen. The HashMap also accepts a
                    // null key from a null column.
                    if (!reasonBuckets.containsKey(backendName)) {
                        reasonBuckets[backendName] = ArrayList()
                    }
                    reasonBuckets[backendName]!!.add(DroppedEvent(evId, kindEnum))
                }
                val dialog = secondary as RecentTabBinding
                // Adds one source metrics entry per key with an unmodifiable view of its list. The
                // order follows HashMap iteration.
                for (entry in reasonBuckets.entries) {
                    @Suppress("UNCHECKED_CAST")
                    (dialog.sourceMetrics as ArrayList<PlayerViewModel>).add(
                        PlayerViewModel(
                            entry.key,
                            Collections.unmodifiableList(entry.value)
                        )
                    )
                }
                // The time window runs from the stored last_metrics_upload_ms to the store clock's
                // current time. The value is read inside its own transaction, and the cursor is
                // closed before the transaction ends.
                val adNow = adStore.clock.getTime()
                val adDb = adStore.getDatabase()
                adDb.beginTransaction()
                val meta: TimeWindow
                try {
                    val mc = adDb.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOfNulls(0)
                    )
                    try {
                        mc.moveToNext()
                        meta = TimeWindow(mc.getLong(0), adNow)
                    } finally {
                        mc.close()
                    }
                    adDb.setTransactionSuccessful()
                } finally {
                    adDb.endTransaction()
                }
                dialog.window = meta

                // Storage use is again page_size times page_count. The maximum here comes from
                // EventStoreConfig.DEFAULT.
                val pageCnt = adStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pageSize = adStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong()
                val sizeNow = pageSize * pageCnt
                val sizeMax = EventStoreConfig.DEFAULT.maxStorageSizeInBytes
                dialog.globalMetrics = GlobalMetrics(StorageMetrics(sizeNow, sizeMax))

                // The namespace comes from the store's app name provider and may be null.
                dialog.appNamespace = adStore.appNameProvider.get() as String?

                @Suppress("UNCHECKED_CAST")
                ClientMetrics(
                    dialog.window as TimeWindow,
                    Collections.unmodifiableList(dialog.sourceMetrics as ArrayList<PlayerViewModel>),
                    dialog.globalMetrics as GlobalMetrics,
                    dialog.appNamespace as String?
                )
            }
        }
    }

    /**
     * First asks the bridge to parse the response with the value in tertiary. If that throws, it
     * scrapes the markup text held in secondary for one video and one image URL and hands them to
     * the web view. All scraping errors end the call silently.
     */
    override fun onResponse(o: String?) {
        val html = o as String
        // A null tertiary or secondary becomes an empty string, so the bridge call and substring
        // work never see null.
        val b = tertiary as String? ?: ""
        val url = secondary as String? ?: ""
        val rcv = primary as InstagramJsBridge
        try {
            // On a successful parse the method returns at once, and the fallback never runs.
            rcv.parseResponse(html, b)
            return
        } catch (ignore: Exception) {
            // Fall back to scraping the page markup, at most once per second.
            val candidateVid = ArrayList<String>()
            val candidateImg = ArrayList<String>()
            val shortcode: String
            val emptyImg: Boolean
            try {
                // Example: with lastStartTime at 10,000 ms, a call at 10,600 ms returns (600 ≤
                // 1000). A call at 11,200 ms proceeds and records 11,200 as the new start.
                if (SystemClock.elapsedRealtime() - rcv.lastStartTime <= 1000) {
                    return
                }
                rcv.lastStartTime = SystemClock.elapsedRealtime()
                // Jsoup.parse(String) treats the text as HTML; nothing is fetched from the
                // network.
                val doc = Jsoup.parse(url)
                // Takes only the first match of each selector, so at most one video and one image
                // URL are collected.
                val v = doc.selectFirst("div.x5yr21d video")
                val vUrl = if (v != null) v.attr("src") else null
                val img = doc.selectFirst("div._aagv")
                val imgUrl = if (img != null) img.selectFirst("img") else null
                val imgSrc = if (imgUrl != null) imgUrl.attr("src") else null
                // Example: markup containing href="/p/AbC9/ yields the post URL ending in
                // /p/AbC9/. If the marker is absent, substringAfter returns the whole text and the
                // part before its first slash is used.
                shortcode =
                    "https://www.instagram.com/p/" +
                        url.substringAfter("href=\"/p/").substringBefore("/") + "/"

                if (imgSrc != null) {
                    // Attribute values may still hold "&amp;", which is turned back into "&"
                    // before the URL check.
                    val fixed = imgSrc.replace("&amp;", "&", false)
                    if (URLUtil.isValidUrl(fixed)) {
                        candidateImg.add(fixed)
                    }
                }
                // The video URL gets the same &amp; cleanup and URL check as the image URL.
                if (vUrl != null) {
                    val fixed = vUrl.replace("&amp;", "&", false)
                    if (URLUtil.isValidUrl(fixed)) {
                        candidateVid.add(fixed)
                    }
                }
                // Captured inside the try so the UI step below can run outside it. Any exception
                // while scraping returns before the UI is touched.
                emptyImg = candidateImg.isEmpty()
            } catch (e: Exception) {
                return
            }
            val wv = rcv.generalWebView
            try {
                // With neither URL found, the user sees a message and the download dialog, and
                // loading stops. Otherwise both lists and the post URL are passed on.
                if (emptyImg && candidateVid.isEmpty()) {
                    wv.showToast("No Data Found")
                    wv.showDownloadDialog()
                    wv.setLoadingState(false)
                } else {
                    wv.downloadIfConnected(candidateVid, candidateImg, shortcode)
                }
            } catch (e: Exception) {
                // Failures while updating the screen are ignored.
            }
        }
    }

    /**
     * Stores one event: it logs at level 3 (Log.DEBUG) only when that level is enabled for the
     * tag, writes the event through apply kind 1 inside the store's transaction, then asks the
     * work scheduler to schedule the context.
     */
    override fun execute(): Any? {
        val scheduler = primary as FileType
        val store = scheduler.eventStore as EventStore
        val context = tertiary as TransportContext
        val event = secondary as TransportEvent
        val fc = FileCopier.tagFor("SQLiteEventStore")
        if (Log.isLoggable(fc, 3)) {
            Log.d(
                fc,
                "Storing event with priority=" +
                    context.priority +
                    ", name=" +
                    event.transportName +
                    " for destination " +
                    context.backendName
            )
        }
        // runInTransaction runs the kind 1 branch, so the size check, context lookup, chunking and
        // metadata rows all commit together or not at all.
        store.runInTransaction(ActionDispatcher(store, event, context, 1)) as Long
        // Scheduling is requested after the transaction call returns.
        scheduler.workScheduler.schedule(context, 1, false)
        return null
    }

    /**
     * Kind 14 opens the subcategory screen from ActivityHashTag with a title and id. Any other
     * kind opens the details screen from ActivityHashTagSubCategory with the two tag name extras.
     */
    override fun onFinished() {
        when (kind) {
            14 -> {
                val start = primary as ActivityHashTag
                val jump = Intent(start, ActivityHashTagSubCategory::class.java)
                jump.putExtra("title", tertiary as String?)
                jump.putExtra("id", secondary as String?)
                start.startActivity(jump)
            }
            else -> {
                val start = primary as ActivityHashTagSubCategory
                val jump = Intent(start, ActivityHashTagDetails::class.java)
                jump.putExtra("tag_name", tertiary as String?)
                jump.putExtra("tag_name_detail", secondary as String?)
                start.startActivity(jump)
            }
        }
    }

    /**
     * Kind 9 activates a fetched config, kind 10 mirrors a task into a TaskCompletionSource, and
     * any other kind opens the realtime config HTTP connection.
     */
    override fun then(bread: TaskHolder<Any?>): Any? {
        return when (kind) {
            // tertiary holds the fetch task and secondary the previously activated one. If both
            // succeeded and their fetchTime values are equal, the result is false and nothing is
            // written. A failed or empty fetch also gives false.
            9 -> {
                val brewer = primary as RemoteConfig
                val brewed = tertiary as TaskHolder<*>
                if (brewed.isSuccessful() && brewed.getResult() != null) {
                    val apple = brewed.getResult() as ConfigContainer
                    val previous = secondary as TaskHolder<*>
                    if (previous.isSuccessful()) {
                        val previousConfig = previous.getResult() as ConfigContainer?
                        if (previousConfig != null && apple.fetchTime.equals(previousConfig.fetchTime)) {
                            return DimensionUtils.forResult(false)
                        }
                    }
                    val configStore = brewer.configStore
                    // The config is written on the store's executor, then CallbackWrapper kind 19
                    // continues on that executor, and ActivateContinuation runs on the remote
                    // config executor. The returned task is the result of that chain.
                    val query = Callable { configStore.write(apple) }
                    val storeExecutor = configStore.executor
                    val f_ = DimensionUtils.call(storeExecutor, query)
                        .onSuccessTask(storeExecutor, CallbackWrapper(configStore, 19, apple))
                    val kickoff = ActivateContinuation(brewer)
                    f_.continueWith(brewer.executor, kickoff)
                } else {
                    DimensionUtils.forResult(false)
                }
            }
            // Success copies the result and failure copies the exception. A task with neither is
            // handled by the flag: getAndSet returns its previous value, so the first such call
            // only sets it, and a later one completes the handler's task with null. Kind 10 always
            // returns a task already completed with null.
            10 -> {
                val succeeded = bread.isSuccessful()
                val taskList = primary as TaskSource<Any?>
                if (succeeded) {
                    taskList.setResult(bread.getResult())
                } else if (bread.getException() != null) {
                    taskList.setException(bread.getException()!!)
                } else if ((tertiary as AtomicBoolean).getAndSet(true)) {
                    (((secondary as HandlerRef).handler as VideoStreamSelectHandler).task as TaskSource<Any?>).trySetResult(null)
                }
                DimensionUtils.forResult(null)
            }
            else -> {
                // tertiary holds the installation token task and secondary the installation id
                // task. A failure in the token task is reported first; otherwise an id failure is
                // reported. Each failure is wrapped in a RemoteConfigException task.
                val realtime = primary as RealtimeHandler
                val buff0 = tertiary as TaskHolder<*>
                val rsp: TaskHolder<Any?>
                if (!buff0.isSuccessful()) {
                    rsp = DimensionUtils.forException(
                        RemoteConfigException(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            buff0.getException()
                        )
                    )
                } else {
                    val buff1x = secondary as TaskHolder<*>
                    if (!buff1x.isSuccessful()) {
                        rsp = DimensionUtils.forException(
                            RemoteConfigException(
                                "Firebase Installations failed to get installation ID for config update listener connection.",
                                buff1x.getException()
                            )
                        )
                    } else {
                        val conn: HttpURLConnection
                        try {
                            // A malformed URL is logged and yields null.
                            val urlParsed = try {
                                URL(realtime.buildUrl(realtime.namespace))
                            } catch (_: MalformedURLException) {
                                Log.e("FirebaseRemoteConfig", "URL is malformed")
                                null
                            }
                            // Opens the connection object and sets request parameters with the
                            // installation id and token. An IOException here becomes a failed task
                            // instead of propagating.
                            conn = urlParsed!!.openConnection() as HttpURLConnection
                            val token = (buff0.getResult() as InstallationToken).token
                            realtime.setRequestParams(conn, buff1x.getResult() as String?, token)
                        } catch (e: IOException) {
                            return DimensionUtils.forException<Any?>(
                                RemoteConfigException("Failed to open HTTP stream connection", e)
                            )
                        }
                        rsp = DimensionUtils.forResult(conn)
                    }
                }
                rsp
            }
        }
    }

    /**
     * Applies a remote event to the local store: it updates target membership and target data,
     * records limbo documents, merges document updates into the document cache, advances the last
     * remote snapshot version and returns the recomputed document views.
     */
    override fun get(): Any? {
        val engine = primary as LocalStore
        val bindings = tertiary as DialogBinding
        val sharedInti = engine.persistence
        // Every target touched by this event is stamped with this one sequence number.
        val timeStamp = sharedInti.getReferenceDelegate().getCurrentSequenceNumber()

        val scannerHelperHuh = engine.targetCache
        for (entry in (bindings.targetChanges as Map<*, *>).entries) {
            val target = entry.key as Int
            val fact = entry.value as TargetChange
            val targetDataById = engine.queryDataByTarget
            // Targets not held in queryDataByTarget are skipped entirely, including their document
            // changes.
            val oldBlock = targetDataById.get(target) as TargetData? ?: continue

            val drop = fact.removedDocuments
            val removalStore = scannerHelperHuh.persistence
            // Each statement is compiled once per target and rebound for each key; clearBindings
            // drops the previous key's values.
            val deleteStatement =
                removalStore.db.compileStatement("DELETE FROM target_documents WHERE target_id = ? AND path = ?")
            val dropIterator = drop.iterator()
            // The loop tests hasNext on the CompositeIterator's delegate and takes items from the
            // wrapper, so the set's iterator must be a CompositeIterator.
            while (true) {
                val wrapped = dropIterator as CompositeIterator
                if (!(wrapped.delegate as Iterator<*>).hasNext()) {
                    break
                }
                val args = arrayOfNulls<Any>(2)
                val kiss = wrapped.next() as DocumentKey
                val encodedPath = EncodedPath.encode(kiss.path)
                args[0] = target
                args[1] = encodedPath
                deleteStatement.clearBindings()
                FileScanTask.bind(deleteStatement, args)
                deleteStatement.executeUpdateDelete()
                // Each removed key is reported to the reference delegate as a limbo document, as
                // is each added key below.
                removalStore.referenceDelegate.updateLimboDocument(kiss)
            }
            val added = fact.addedDocuments
            val additionStore = scannerHelperHuh.persistence
            val insertStatement =
                additionStore.db.compileStatement("INSERT OR IGNORE INTO target_documents (target_id, path) VALUES (?, ?)")
            val addIterator = added.iterator()
            while (true) {
                val wrapped = addIterator as CompositeIterator
                if (!(wrapped.delegate as Iterator<*>).hasNext()) {
                    break
                }
                val args = arrayOfNulls<Any>(2)
                val kiss = wrapped.next() as DocumentKey
                val encodedPath = EncodedPath.encode(kiss.path)
                args[0] = target
                args[1] = encodedPath
                insertStatement.clearBindings()
                FileScanTask.bind(insertStatement, args)
                insertStatement.executeUpdateDelete()
                additionStore.referenceDelegate.updateLimboDocument(kiss)
            }
            var desiredBlock = oldBlock.withSequenceNumber(timeStamp)
            // On a target mismatch, the resume token is cleared and the snapshot version set to
            // NONE. The rebuilt TargetData also passes NONE as its sixth argument and null as its
            // last.
            if ((bindings.targetMismatches as Map<*, *>).containsKey(target)) {
                val chump = ByteString.EMPTY
                val chubby = DownloadManager.NONE
                val reset = desiredBlock.withResumeToken(chump, chubby)
                desiredBlock = TargetData(
                    reset.target,
                    reset.targetId,
                    reset.sequenceNumber,
                    reset.purpose,
                    reset.snapshotVersion,
                    chubby,
                    reset.resumeToken,
                    null
                )
            } else {
                // An empty resume token keeps the old token and version. A non-empty one is stored
                // with the event's snapshot version.
                val blob = fact.resumeToken
                if (!blob.isEmpty()) {
                    desiredBlock = desiredBlock.withResumeToken(blob, bindings.snapshotVersion as DownloadManager)
                }
            }
            // The in-memory map always gets the new target data. The target cache is written only
            // when shouldPersistTargetData approves the change from the old value.
            targetDataById.put(target, desiredBlock)
            if (LocalStore.shouldPersistTargetData(
                    oldBlock,
                    desiredBlock,
                    fact
                )
            ) {
                scannerHelperHuh.updateTargetData(desiredBlock)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val documentUpdates = bindings.documentUpdates as Map<DocumentKey, MutableDocument>
        // Only keys that appear both in the updates and in the event's limbo set are reported to
        // the reference delegate.
        for (i in documentUpdates.keys) {
            if ((bindings.limboDocuments as Set<*>).contains(i)) {
                sharedInti.getReferenceDelegate().updateLimboDocument(i)
            }
        }
        val changesMap = HashMap<DocumentKey, MutableDocument>()
        val resolvedLimboDocuments = ArrayList<DocumentKey>()
        val updatedInBatch = HashSet<DocumentKey>()
        val localStore = engine.documentCache
        // All existing documents are read in one call. The cast below requires an entry for every
        // updated key.
        val existingDocs = localStore.getAll(documentUpdates.keys)

        for (update in documentUpdates.entries) {
            val key = update.key
            val newDoc = update.value
            val existingDoc = existingDocs.get(key) as MutableDocument
            // Keys whose found state flips between existing and new document are collected for the
            // view computation.
            if (newDoc.isFoundDocument() != existingDoc.isFoundDocument()) {
                updatedInBatch.add(key)
            }
            // A new document of type code 3 at version NONE is treated as resolved limbo: it is
            // reported as a change and later removed from the cache.
            if (StringJoiner.matches(newDoc.documentType, 3) && newDoc.version.equals(DownloadManager.NONE)) {
                resolvedLimboDocuments.add(newDoc.key)
                changesMap.put(key, newDoc)
            } else if (!StringJoiner.matches(existingDoc.documentType, 1) &&
                newDoc.version.compareVersion(existingDoc.version) <= 0 &&
                (newDoc.version.compareVersion(existingDoc.version) != 0 ||
                    !existingDoc.hasPendingWrites() && !StringJoiner.matches(existingDoc.documentState, 2))
            ) {
                // Reached when the existing document's type is not code 1 and the new version is
                // older, or equal with no pending writes and a state other than code 2. For
                // example, existing version 7 and incoming 5 is ignored; incoming 7 while the
                // existing document has pending writes is applied.
                ResultUtils.log(
                    1,
                    "LocalStore",
                    "Ignoring outdated watch update for %s.Current version: %s  Watch version: %s",
                    key,
                    existingDoc.version,
                    newDoc.version
                )
            } else {
                // Applied documents must carry a read time other than NONE; otherwise hardAssert
                // throws.
                IoUtils.hardAssert(
                    !DownloadManager.NONE.equals(newDoc.readTime),
                    "Cannot add a document when the remote version is zero"
                )
                localStore.add(newDoc, newDoc.readTime)
                changesMap.put(key, newDoc)
            }
        }

        // Resolved limbo documents leave the cache but stay in changesMap, so views still see
        // their removal.
        localStore.removeAll(resolvedLimboDocuments)
        val lastRemoteVersion = scannerHelperHuh.currentSnapshotVersion()
        // secondary holds the event's global snapshot version. NONE leaves the stored version
        // alone. Any other value must not be older than the last one, and is then saved with the
        // metadata.
        val incoming = secondary as DownloadManager
        if (!incoming.equals(DownloadManager.NONE)) {
            IoUtils.hardAssert(
                incoming.compareVersion(lastRemoteVersion) >= 0,
                "Watch stream reverted to previous snapshot?? (%s < %s)",
                incoming,
                lastRemoteVersion
            )
            scannerHelperHuh.lastRemoteSnapshotVersion = incoming
            scannerHelperHuh.writeMetadata()
        }
        // The result is the view update for every document changed in this batch.
        return engine.localDocuments.computeViews(changesMap, updatedInBatch)
    }

    /**
     * Handles a new messaging token. It saves the token, encoded with the app version and current
     * time, under a key built from the subtype and the value in tertiary, broadcasts a NEW_TOKEN
     * intent when it differs from the previous token, and returns a completed task holding the
     * token.
     */
    override fun then(xdd: Any?): TaskHolder<Any?> {
        val pal = primary as FirebaseMessaging
        val boss = tertiary as String
        val older = secondary as v_2?
        val goat = xdd as String
        val pigeonHole = FirebaseMessaging.getStore(pal.context)
        val subtype = pal.getSubtype()
        val appVersion = pal.metadata.getAppVersionCode()
        // Locking on the store object serializes this read-modify-write with other writers that
        // lock the same object.
        synchronized(pigeonHole) {
            val projectIdentifier = v_2.encode(
                goat,
                appVersion,
                System.currentTimeMillis()
            )
            // When encode returns null nothing is saved. commit writes synchronously before the
            // lock is released.
            if (projectIdentifier != null) {
                val builderS = pigeonHole.store.edit()
                builderS.putString(w_2.createTokenKey(subtype, boss), projectIdentifier)
                builderS.commit()
            }
        }
        // Example: a previous token "a" and a new "a" send no broadcast; no previous token or a
        // new "b" does. The broadcast only goes out for the app named "[DEFAULT]".
        if (older == null || !goat.equals(older.token)) {
            val cl = pal.firebaseApp
            cl.checkNotDeleted()
            if ("[DEFAULT]".equals(cl.name)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    cl.checkNotDeleted()
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + cl.name)
                }
                val timberEarth = Intent("com.google.firebase.messaging.NEW_TOKEN")
                timberEarth.putExtra("token", goat)
                FcmBroadcastProcessor(pal.context).process(timberEarth)
            }
        }
        return DimensionUtils.forResult(goat)
    }

    /**
     * Kind 4 inflates a layout chosen by the ad config and places it in a container. Any other
     * kind fills an existing NativeAdView owned by a fragment. Both branches replace the
     * container's children.
     */
    override fun onNativeAdLoaded(aa: NativeAd) {
        val b0 = aa
        when (kind) {
            4 -> {
                // The previously shared ad is destroyed before the new one takes its place in
                // AdManager.
                AdManager.nativeAd?.destroy()
                AdManager.nativeAd = b0
                val a = (primary as Activity).layoutInflater
                val obj1 = tertiary as AdConfigData
                val adLayout = obj1.adLayout
                // Each of the four layout names maps to one layout resource; any other string
                // throws IllegalArgumentException before inflation.
                val h = when (adLayout) {
                    "one" -> 2131558669
                    "two" -> 2131558670
                    "four" -> 2131558668
                    "three" -> 2131558667
                    else -> throw IllegalArgumentException("Invalid ad layout: " + adLayout)
                }
                val c = a.inflate(h, null) as NativeAdView
                when (obj1.adLayout) {
                    "three", "four" -> {
                        // Layouts "three" and "four" register no media view. Their body text is
                        // set without changing its visibility.
                        c.headlineView = c.findViewById(2131361889)
                        c.bodyView = c.findViewById(2131361886)
                        c.callToActionView = c.findViewById(2131361887)
                        c.iconView = c.findViewById(2131361885)
                        (c.getHeadlineView() as? AppCompatTextView)?.text = b0.headline
                        (c.getBodyView() as? AppCompatTextView)?.text = b0.body
                        (c.getCallToActionView() as? AppCompatTextView)?.
                        visibility = if (b0.callToAction == null) View.INVISIBLE else View.VISIBLE
                        (c.getCallToActionView() as? AppCompatTextView)?.text =
                            b0.callToAction

                        (c.getIconView() as? AppCompatImageView)?.
                        visibility = if (b0.icon != null) View.VISIBLE else View.INVISIBLE
                        (c.getIconView() as? AppCompatImageView)?.setImageDrawable(
                            b0.icon?.drawable
                        )
                        c.setNativeAd(b0)
                    }
                    "one", "two" -> {
                        // Layouts "one" and "two" also register the media view and hide the body
                        // when it is null. 0 is View.VISIBLE.
                        c.setMediaView(c.findViewById(2131361890))
                        c.headlineView = c.findViewById(2131361889)
                        c.bodyView = c.findViewById(2131361886)
                        c.callToActionView = c.findViewById(2131361887)
                        c.iconView = c.findViewById(2131361885)
                        (c.getHeadlineView() as? AppCompatTextView)?.text = b0.headline
                        (c.getBodyView() as? AppCompatTextView)?.
                        visibility = if (b0.body == null) View.INVISIBLE else 0x00000000
                        (c.getBodyView() as? AppCompatTextView)?.text = b0.body
                        (c.getCallToActionView() as? AppCompatTextView)?.
                        visibility= if (b0.callToAction == null) View.INVISIBLE else View.VISIBLE
                        (c.getCallToActionView() as? AppCompatTextView)?.text =
                            b0.callToAction
                        (c.getIconView() as? AppCompatImageView)?.
                        visibility = if (b0.icon != null) View.VISIBLE else View.INVISIBLE
                        (c.getIconView() as? AppCompatImageView)?.setImageDrawable(
                            b0.icon?.drawable
                        )
                        c.setNativeAd(b0)
                    }
                }
                // A null container leaves the inflated ad view unattached.
                val obj2 = secondary as FrameLayout?
                obj2?.removeAllViews()
                obj2?.addView(c)
            }
            else -> {
                // The fragment's previous ad is destroyed before the new one is stored. Views are
                // looked up in the NativeAdView held in tertiary.
                val obj0 = primary as NativeAdFragment
                obj0.nativeAd?.destroy()
                obj0.nativeAd = b0
                val obj1 = tertiary as NativeAdView
                obj1.setMediaView(obj1.findViewById(2131361890))
                obj1.setHeadlineView(obj1.findViewById(2131361889))
                obj1.setBodyView(obj1.findViewById(2131361886))
                obj1.setCallToActionView(obj1.findViewById(2131361887))
                obj1.setIconView(obj1.findViewById(2131361885))
                (obj1.getHeadlineView()!! as AppCompatTextView).setText(b0.headline)
                if (b0.body == null) {
                    obj1.getBodyView()!!.visibility = View.INVISIBLE
                } else {
                    obj1.getBodyView()!!.visibility = View.VISIBLE
                    (obj1.getBodyView() as AppCompatTextView).setText(b0.body)
                }
                if (b0.callToAction == null) {
                    obj1.getCallToActionView()!!.visibility = View.INVISIBLE
                } else {
                    obj1.getCallToActionView()!!.visibility = View.VISIBLE
                    (obj1.getCallToActionView() as AppCompatTextView).setText(b0.callToAction)
                }
                if (b0.icon == null) {
                    obj1.getIconView()!!.visibility = View.INVISIBLE
                } else {
                    (obj1.getIconView()!! as AppCompatImageView).setImageDrawable(
                        b0.icon!!.drawable
                    )
                    obj1.getIconView()!!.visibility = View.VISIBLE
                }
                obj1.setNativeAd(b0)
                // mediaContent must be present or this throws. Lifecycle callbacks are attached
                // only when the ad has video content.
                val b1 = b0.mediaContent!!
                val b2 = b1.videoController
                if (b2.hasVideoContent()) {
                    b2.setVideoLifecycleCallbacks(EmptyVideoLifecycleCallback())
                }
                // Old children are removed before the ad view is added. A null container skips
                // both steps.
                val obj2 = secondary as FrameLayout?
                if (obj2 != null) {
                    obj2.removeAllViews()
                }
                obj2?.addView(obj1)
            }
        }
    }
}
