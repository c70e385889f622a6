/*
 * Packs many unrelated roles into one class. Each constructor stores a numeric kind and fills up
 * to three untyped slots, and most methods cast those slots back to the types their own
 * constructor stored. The roles include an HTTPS GET client, a subtitle-aware extractor output, an
 * emoji matcher over a trie, a work-constraint tracker, a Crashlytics analytics-event waiter,
 * upload-result handling, a ViewModel lookup, an object pool, connection-call hooks, download UI
 * callbacks and view-binding holders. A method works only on an instance built by the matching
 * constructor; on any other kind its casts throw. The companion adds inflation, URL-building and
 * emoji-deletion helpers that need no instance, except buildSettingsUrl, which reads a kind 26
 * holder.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import actions.FileClickListener
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger as EventLogger
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver as EventReceiver
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation as ShapeAnimation
import binding.RootBinding
import okio.ByteString.Companion.encodeUtf8
import callbacks.ScanCallback
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.internal.ads.Md
import com.google.android.gms.measurement.internal.MeasurementService
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers as ThreadUtils
import com.google.firebase.remoteconfig.internal.ConfigCacheClient as CacheClient
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler as FetchHandler
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient as MetadataClient
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient as RealtimeHttpClient
import connection.CallReference
import connection.ConnectPlan
import connection.ConnectionCall
import connection.PooledConnection
import constraints.ConstraintsCallback
import constraints.ConstraintsTracking
import controllers.ConstraintController
import controllers.KindedConstraintController
import controllers.NetworkStateController
import controllers.NetworkTypeController
import com.google.firebase.FirebaseApp as AppInstance
import kotlin.coroutines.CoroutineContext as ExecutionContext
import androidx.lifecycle.viewmodel.CreationExtras as ItemsHolder
import databinding.SheetBinding
import dispatch.MainThreadExecutor
import download.DownloadListener
import emoji.EmojiCallback
import androidx.emoji2.text.EmojiSpan as EmojiMarkSpan
import emoji.EmojiMatcher
import emoji.EmojiNode
import emoji.GlyphChecker
import emoji.GlyphInfo
import downloader.ResultStatus as DownloadError
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger as AnalyticsLogger
import androidx.media3.extractor.ExtractorOutput as ExtractorOutputSink
import androidx.media3.extractor.SeekMap as SeekMapInfo
import androidx.media3.extractor.TrackOutput as TrackOutputSink
import androidx.lifecycle.viewmodel.MutableCreationExtras as MutableExtras
import factorypools.ObjectFactory
import factorypools.Poolable
import factorypools.Resetter
import androidx.core.graphics.PaintCompat as PaintGlyphs
import com.google.firebase.installations.FirebaseInstallationsApi as InstallationsApi
import interceptor.InterceptorChain
import listeners.ViewClickListener
import com.google.firebase.crashlytics.internal.Logger
import com.airbnb.lottie.model.content.Mask
import net.ConnectionListener
import okhttp3.MultipartBody as MediaType
import okhttp3.Route
import com.google.firebase.crashlytics.internal.network.HttpResponse
import com.google.firebase.storage.internal.Slashes as PathUtils
import pooling.ObjectPool
import pools.ObjectStack
import serial.SerialExecutor
import com.google.firebase.sessions.ApplicationInfo as AppInfo
import androidx.emoji2.text.EmojiCompat.SpanFactory
import com.google.firebase.storage.network.NetworkRequest as StorageEndpoints
import androidx.media3.extractor.text.SubtitleParser.Factory as SubtitleParserFactory
import subtitle.SubtitleTrackOutput
import trackers.BroadcastTracker
import trackers.ConstraintTracker
import com.google.android.datatransport.cct.internal.BatchedLogRequest as LogBatch
import ui.DownloaderFragment
import androidx.lifecycle.ViewModelProvider

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.Socket
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection

import kotlin.reflect.KClass

// Shared holder: the meaning of primary/secondary/tertiary depends on kind.
class MultiTypeHolder : UploadCallback, RootBinding, EventReceiver, EventLogger, ExtractorOutputSink, DownloadListener, ObjectPool {
    /**
     * Set once by each constructor. Only getRoot, onUploadResult and the single-Int constructor
     * branch on it; every other method relies on the caller having picked a matching instance.
     */
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    /**
     * For kind 16 this is the only slot that changes after construction: logEventAndWait sets it
     * to a fresh CountDownLatch and back to null, and onEventReceived reads it in between.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * View-binding form: the root goes in primary and two child views in the other slots.
     * inflateWebLayout uses it with kind 6 and inflateImageLayout with kind 11, and getRoot
     * returns primary.
     */
    constructor(group: ViewGroup, view: View, view1: View, kind: Int) {
        this.kind = kind
        primary = group
        secondary = view
        tertiary = view1
    }

    /**
     * Rotates the arguments: first goes to tertiary, second to primary, third to secondary. For
     * example, onUploadResult with kind 0 needs (service, appId, batch, 0), and the pool methods
     * need (stack, factory, resetter, kind).
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        primary = second
        secondary = third
        tertiary = first
    }

    /**
     * Opens the file read-write, which throws if it can't be opened. primary writes through the
     * same descriptor held in secondary, and its buffered bytes reach the file only when the
     * stream is flushed or closed.
     */
    @Throws(IOException::class)
    constructor(file: File) {
        kind = 22
        // The RandomAccessFile must exist first, because both the descriptor and the output stream
        // come from it.
        val randomAccessFile = RandomAccessFile(file, "rw")
        tertiary = randomAccessFile
        secondary = randomAccessFile.fd
        primary = BufferedOutputStream(FileOutputStream(randomAccessFile.fd))
    }

    /**
     * Builds two lists that run parallel to the masks kept in tertiary. Index i of primary is the
     * shape animation for mask i's path, and index i of secondary is that mask's opacity
     * animation. An empty list gives two empty lists, and an element that isn't a Mask throws
     * ClassCastException.
     */
    constructor(masks: List<*>) {
        kind = 24
        tertiary = masks
        primary = ArrayList<Any?>(masks.size)
        secondary = ArrayList<Any?>(masks.size)
        for (index in 0 until masks.size) {
            @Suppress("UNCHECKED_CAST")
            val maskAnimations = primary as ArrayList<Any?>
            val maskPath = (masks[index] as Mask).maskPath
            maskAnimations.add(ShapeAnimation(maskPath.keyframes))
            val opacity = (masks[index] as Mask).opacity
            @Suppress("UNCHECKED_CAST")
            (secondary as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    /**
     * Kind 17. The connection hooks, isCanceled, attachConnection and the plan methods use the
     * call in primary, and isNotGetMethod reads the chain in tertiary.
     */
    constructor(call: ConnectionCall, listener: ConnectionListener, chain: InterceptorChain) {
        kind = 17
        primary = call
        secondary = listener
        tertiary = chain
    }

    /**
     * Kind 18, read by getOrCreateViewModel: the store in primary, the factory in secondary and
     * the base extras in tertiary.
     */
    constructor(store: androidx.lifecycle.ViewModelStore, factory: ViewModelProvider.Factory, extras: ItemsHolder) {
        kind = 18
        primary = store
        secondary = factory
        tertiary = extras
    }

    /**
     * Turns a storage URI into a REST endpoint under the base URI B. With authority "bucket", the
     * result is B/b/bucket, followed by /o/ and the normalized path when that path is neither
     * empty nor "/". The authority is appended as already encoded, while appendPath encodes the
     * path as a single segment.
     */
    constructor(uri: Uri) {
        kind = 29
        tertiary = uri
        val baseUri = StorageEndpoints.baseUri
        primary = baseUri
        val authority = uri.authority
        val builder = baseUri.buildUpon().appendPath("b").appendEncodedPath(authority)
        val path = PathUtils.normalizeSlashes(uri.path)
        // A root or empty path leaves off the "o" segment, so the endpoint points at the bucket
        // itself.
        secondary = (if (path.length > 0 && "/" != path) builder.appendPath("o").appendPath(path) else builder).build()
    }

    /**
     * Kind 21. primary serializes tasks onto the given service, secondary posts to the main
     * looper, and tertiary is created last with a reference to this holder.
     */
    constructor(service: ExecutorService) {
        kind = 21
        secondary = Handler(Looper.getMainLooper())
        tertiary = MainThreadExecutor(3, this)
        primary = SerialExecutor(service)
    }

    /**
     * Kind 26. buildSettingsUrl uses the fixed host in primary as the URL authority and reads the
     * app id and version fields from the AppInfo in secondary.
     */
    constructor(appInfo: AppInfo, context: ExecutionContext) {
        kind = 26
        secondary = appInfo
        tertiary = context
        primary = "firebase-settings.crashlytics.com"
    }

    /**
     * Kind 23, used by execute. The header map starts empty and is filled by putHeader, which must
     * be called before execute for the headers to be sent.
     */
    constructor(url: String, params: HashMap<*, *>) {
        kind = 23
        primary = url
        secondary = params
        tertiary = HashMap<Any?, Any?>()
    }

    /**
     * Kind 8. getRoot returns the RelativeLayout in primary, and the edit text and image view are
     * kept in the other two slots.
     */
    constructor(
        layout: RelativeLayout,
        button: MaterialButton,
        button1: MaterialButton,
        text: AppCompatEditText,
        view: AppCompatImageView
    ) {
        kind = 8
        primary = layout
        secondary = text
        tertiary = view
    }

    /**
     * Kind 16. tertiary starts null, so onEventReceived ignores events until logEventAndWait
     * starts a wait.
     */
    constructor(logger: AnalyticsLogger) {
        kind = 16
        // A private lock object. logEventAndWait synchronizes on it, so only one event-and-wait
        // cycle runs at a time per holder.
        secondary = Any()
        primary = logger
    }

    /**
     * Kind 20, used by endTracks, seekMap and track.
     */
    constructor(output: ExtractorOutputSink, parserFactory: SubtitleParserFactory) {
        kind = 20
        primary = output
        secondary = parserFactory
        // Caches one subtitle wrapper per track id, so repeated track calls for a text track reuse
        // the same wrapper.
        tertiary = SparseArray<SubtitleTrackOutput>()
    }

    constructor(
        app: AppInstance,
        installations: InstallationsApi,
        fetchHandler: FetchHandler,
        cacheClient: CacheClient,
        context: Context,
        namespace: String,
        metadataClient: MetadataClient,
        executor: ScheduledExecutorService
    ) {
        kind = 19
        // The same set instance is stored in primary and passed to the realtime client. A
        // LinkedHashSet keeps listeners in insertion order and ignores duplicates.
        val listeners = LinkedHashSet<Any?>()
        primary = listeners
        secondary = RealtimeHttpClient(app, installations, fetchHandler, cacheClient, context, namespace, listeners, metadataClient, executor)
        tertiary = executor
    }

    /**
     * Kind 4. Builds seven controllers over the four trackers cast from the argument. The network
     * tracker backs four of them: two kinded controllers, a NetworkTypeController and a
     * NetworkStateController.
     */
    constructor(trackers: Md, callback: ConstraintsCallback) {
        kind = 4
        val firstTracker = trackers.y as ConstraintTracker
        val firstController = KindedConstraintController(firstTracker, 0)
        val broadcastTracker = trackers.H as BroadcastTracker
        val broadcastController = KindedConstraintController(broadcastTracker, 1)
        val thirdTracker = trackers.J as ConstraintTracker
        val thirdController = KindedConstraintController(thirdTracker, 4)
        val networkTracker = trackers.I as ConstraintTracker
        val networkController = KindedConstraintController(networkTracker, 2)
        val networkController1 = KindedConstraintController(networkTracker, 3)
        val networkTypeController = NetworkTypeController(networkTracker)
        // The array order sets the order in which areAllConstraintsMet checks controllers, and the
        // first blocking controller is the one it logs.
        val controllers = arrayOf<ConstraintController>(
            firstController,
            broadcastController,
            thirdController,
            networkController,
            networkController1,
            networkTypeController,
            NetworkStateController(networkTracker)
        )
        primary = callback
        secondary = controllers
        // A plain lock object. replace, reset and areAllConstraintsMet all synchronize on it.
        tertiary = Any()
    }

    constructor(
        metadataRepo: com.google.firebase.messaging.u_2,
        spanFactory: SpanFactory,
        glyphChecker: GlyphChecker,
        emojiCodePoints: Set<*>
    ) {
        // All three slots must be set before the loop below, because process reads the trie root
        // from secondary.
        kind = 2
        primary = spanFactory
        secondary = metadataRepo
        tertiary = glyphChecker
        if (!emojiCodePoints.isEmpty()) {
            // Runs every known emoji sequence once so its glyph support is computed up front.
            @Suppress("UNCHECKED_CAST")
            for (codePoints in emojiCodePoints as Set<IntArray>) {
                // Builds the text from int code points. An invalid code point makes the String
                // constructor throw IllegalArgumentException.
                val text = String(codePoints, 0, codePoints.size)
                val callback = ScanCallback(text, false)
                process(text, 0, text.length, 1, true, callback)
            }
        }
    }

    /**
     * Kind 28 leaves all three slots null. Any other kind gets a fresh random UUID boundary as a
     * ByteString, MIXED as the type and an empty part list, so each instance has its own boundary.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            28 -> {}
            else -> {
                val boundary = UUID.randomUUID().toString()
                primary = boundary.encodeUtf8()
                secondary = MediaType.MIXED
                tertiary = ArrayList<Any?>()
            }
        }
    }

    /**
     * Kind 25 holds the upload target URL, the log batch and the API key.
     */
    constructor(url: URL, batch: LogBatch, apiKey: String) {
        kind = 25
        secondary = url
        tertiary = batch
        primary = apiKey
    }

    /**
     * Kind 27, used by showDownloadedMedia and showUrlError.
     */
    constructor(activity: Activity, fileName: String, fragment: DownloaderFragment) {
        kind = 27
        secondary = activity
        primary = fileName
        tertiary = fragment
    }

    /**
     * Must run off the main thread, or checkBackgroundThread rejects the call. It builds the URL
     * with appendQueryParams, sets 10 s connect and read timeouts, adds the headers from tertiary,
     * then reads the whole body as UTF-8 in 8192-char chunks. For error statuses,
     * HttpURLConnection's getInputStream throws IOException, so the caller gets an exception
     * instead of an HttpResponse. The stream is closed and the connection disconnected even when a
     * step throws.
     */
    @Throws(IOException::class)
    fun execute(): HttpResponse {
        ThreadUtils.checkBackgroundThread()
        var body: String? = null
        var stream: InputStream? = null
        var connection: HttpsURLConnection? = null
        try {
            val url = appendQueryParams(primary as String, secondary as HashMap<*, *>)
            val message = "GET Request URL: " + url
            // Level 2 is Log.VERBOSE, so the full URL, including its query values, is logged only
            // when verbose logging is enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
            connection = URL(url).openConnection() as HttpsURLConnection
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            // Header names and values are cast to String and passed as they are. Headers set by
            // putHeader are added before connect.
            for (entry in (tertiary as HashMap<*, *>).entries) {
                connection.addRequestProperty(entry.key as String?, entry.value as String?)
            }
            connection.connect()
            val responseCode = connection.responseCode
            stream = connection.inputStream
            // When no stream is returned, body stays null and the response carries only the status
            // code.
            if (stream != null) {
                val reader: Reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                val buffer = CharArray(8192)
                val stringBuilder = StringBuilder()
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    stringBuilder.append(buffer, 0, read)
                }
                body = stringBuilder.toString()
            }
            return HttpResponse(responseCode, body)
        } finally {
            stream?.close()
            connection?.disconnect()
        }
    }

    /**
     * An exact, case-sensitive comparison, so a lowercase "get" method counts as not GET.
     */
    fun isNotGetMethod(): Boolean {
        return ((tertiary as InterceptorChain).request.method as String) != "GET"
    }

    // The connection listener hooks below are no-ops; only their arguments are checked.
    fun onConnectEnd(route: Route) {
        primary as ConnectionCall
        route.socketAddress!!
    }

    fun onConnectStart(route: Route) {
        primary as ConnectionCall
        route.socketAddress!!
    }

    override fun onEventReceived(string: String?, bundle: Bundle?) {
        // Counts down only for "_ae" events and only while a wait is active. Events that arrive
        // while tertiary is null are dropped.
        val countDownLatch = tertiary as CountDownLatch?
        if (countDownLatch != null && "_ae" == string) {
            countDownLatch.countDown()
        }
    }

    override fun endTracks() {
        (primary as ExtractorOutputSink).endTracks()
    }

    override fun seekMap(seekMap: SeekMapInfo) {
        (primary as ExtractorOutputSink).seekMap(seekMap)
    }

    /**
     * Type 3 is media3's text track type. Only those tracks are wrapped, and every other type goes
     * straight to the wrapped output.
     */
    override fun track(id: Int, type: Int): TrackOutputSink {
        val output = primary as ExtractorOutputSink
        if (type != 3) {
            return output.track(id, type)
        }
        @Suppress("UNCHECKED_CAST")
        val outputs = tertiary as SparseArray<SubtitleTrackOutput>
        // For example, track(5, 3) creates and caches a wrapper, and a second track(5, 3) returns
        // that same wrapper without asking the output for another track.
        val existing = outputs.get(id)
        if (existing != null) {
            return existing
        }
        val created = SubtitleTrackOutput(output.track(id, type), secondary as SubtitleParserFactory)
        outputs.put(id, created)
        return created
    }

    /**
     * Caches the font check in the glyph's flags. When the low two bits are 0 the glyph hasn't
     * been checked yet; it is then checked once, and bit 2 is set for supported or bit 1 for
     * unsupported, with bit 4 kept. Example: flags 4 are unchecked, hasGlyph returns true, flags
     * become 6, and (6 and 3) == 2 returns true. Later calls skip the paint check.
     */
    fun isGlyphSupported(
        sequence: CharSequence,
        start: Int,
        end: Int,
        glyph: GlyphInfo
    ): Boolean {
        if ((glyph.flags and 3) == 0) {
            val checker = tertiary as GlyphChecker
            val metadata = glyph.getMetadataItem()
            val offset = metadata.fieldOffset(8)
            if (offset != 0) {
                (metadata.byteBuffer as ByteBuffer).getShort(offset + metadata.tablePosition)
            }
            // Reuses the cached StringBuilder, creating it on first use. It is cleared so that
            // text from an earlier call doesn't end up in this one.
            val builderCache = GlyphChecker.builderCache
            if (builderCache.get() == null) {
                builderCache.set(StringBuilder())
            }
            val sb = builderCache.get() as StringBuilder
            sb.setLength(0)
            var index = start
            while (index < end) {
                sb.append(sequence[index])
                index++
            }
            val paint = checker.paint
            val text = sb.toString()
            // Copies chars from start up to, but not including, end, then asks the checker's paint
            // whether it can draw that text as one glyph.
            val hasGlyph = PaintGlyphs.hasGlyph(paint, text)
            val keptFlags = glyph.flags and 4
            glyph.flags = if (hasGlyph) keptFlags or 2 else keptFlags or 1
        }
        return (glyph.flags and 3) == 2
    }

    // Walks the emoji trie over the text and reports each matched emoji to the callback.
    fun process(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojiCount: Int,
        replaceAll: Boolean,
        callback: EmojiCallback
    ): Any? {
        // Matching starts from the trie root read from secondary. The inner loop chooses an action
        // per code point: 1 means no match, so restart one code point after matchStart; 2 means
        // advance within the match; 3 means the match ends before the current code point.
        val matcher = EmojiMatcher((secondary as com.google.firebase.messaging.u_2).I as EmojiNode)
        var index = start
        // start must be a valid index into sequence, because codePointAt throws when it is at or
        // past the end.
        var codePoint = Character.codePointAt(sequence, index)
        var keepGoing = true
        var emojiCount = 0
        outer@ while (true) {
            val matchStart = index
            // Stops at end, at maxEmojiCount matches or when the callback returns false. Every
            // other path either continues this loop or restarts the outer one with a new
            // matchStart.
            while (index < end && emojiCount < maxEmojiCount && keepGoing) {
                val children = matcher.currentNode.children
                val node: EmojiNode? = if (children == null) null else children.get(codePoint) as EmojiNode?
                val action: Int
                // Outside a match, a code point with a child node starts one at length 1. Inside a
                // match, code point 65038 aborts it, and 65039 is consumed without moving in the
                // trie.
                if (matcher.state != 2) {
                    if (node == null) {
                        matcher.reset()
                        action = 1
                    } else {
                        matcher.state = 2
                        matcher.currentNode = node
                        matcher.matchLength = 1
                        action = 2
                    }
                } else if (node != null) {
                    matcher.currentNode = node
                    matcher.matchLength++
                    action = 2
                } else if (codePoint == 65038) {
                    matcher.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    // The match ends here. It is reported only if the node has a glyph and the
                    // match is longer than one code point or, for a single code point, only when
                    // it is in emoji style.
                    val current = matcher.currentNode
                    if (current.glyph != null) {
                        if (matcher.matchLength == 1) {
                            if (!matcher.isEmojiStyle()) {
                                matcher.reset()
                                action = 1
                            } else {
                                matcher.flushNode = matcher.currentNode
                                matcher.reset()
                                action = 3
                            }
                        } else {
                            matcher.flushNode = current
                            matcher.reset()
                            action = 3
                        }
                    } else {
                        matcher.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                // Records the code point just examined, so the matcher can use it when deciding
                // emoji style.
                matcher.lastCodePoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // Without replaceAll, a match the font can already draw is skipped without
                        // being counted or reported. index isn't advanced on action 3, so the code
                        // point that ended the match starts the next one.
                        if (!replaceAll && isGlyphSupported(sequence, matchStart, index, matcher.flushNode.glyph)) {
                            continue@outer
                        }
                        // The callback's return value decides whether scanning continues, and each
                        // reported match counts toward maxEmojiCount.
                        keepGoing = callback.handleEmoji(sequence, matchStart, index, matcher.flushNode.glyph)
                        emojiCount++
                        continue@outer
                    }
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                // On action 1, scanning restarts one code point after matchStart, so the rest of a
                // failed prefix is examined again. For example, if a two-code-point prefix fails
                // on its second code point, the next match begins at that second code point.
                index = Character.charCount(Character.codePointAt(sequence, matchStart)) + matchStart
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
                continue@outer
            }
            // Flushes a match that is still open when end is reached, using the same rules as
            // action 3. The count and keepGoing checks keep this from reporting after the limit or
            // after the callback asked to stop.
            if (matcher.state == 2 && matcher.currentNode.glyph != null &&
                (matcher.matchLength > 1 || matcher.isEmojiStyle()) && emojiCount < maxEmojiCount && keepGoing &&
                (replaceAll || !isGlyphSupported(sequence, matchStart, index, matcher.currentNode.glyph))
            ) {
                callback.handleEmoji(sequence, matchStart, index, matcher.currentNode.glyph)
            }
            // The result comes from the callback, so what process returns depends on which
            // EmojiCallback the caller passed in.
            return callback.getResult()
        }
    }

    /**
     * Kinds 6 to 14 map to the root type each binding stores in primary. Any other kind is cast to
     * ConstraintLayout, which throws if primary holds something else.
     */
    override fun getRoot(): View {
        return when (kind) {
            6 -> primary as RelativeLayout
            7 -> primary as ConstraintLayout
            8 -> primary as RelativeLayout
            9 -> primary as ConstraintLayout
            10 -> primary as ConstraintLayout
            11 -> primary as ConstraintLayout
            12 -> primary as MaterialCardView
            13 -> primary as RelativeLayout
            14 -> primary as ConstraintLayout
            else -> primary as ConstraintLayout
        }
    }

    /**
     * For kind 23, before execute. Because the headers are a HashMap, setting the same name again
     * replaces the earlier value, so only one value per header name is sent.
     */
    fun putHeader(
        headerName: String?,
        headerValue: String?
    ) {
        @Suppress("UNCHECKED_CAST")
        (this.tertiary as HashMap<String?, String?>).put(headerName, headerValue)
    }

    /**
     * Kind 27. Broadcasts a media-scan request for the file in the Download/All Video Downloader
     * folder, hides the fragment's loading overlay and animation, then shows a bottom sheet whose
     * action button opens the file at that path. Binding accesses are null-safe, so without a
     * binding those UI steps are simply skipped.
     */
    override fun showDownloadedMedia() {
        val fileName = primary as String
        val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(File(Environment.getExternalStorageDirectory().absolutePath + "/Download/All Video Downloader/" + fileName)))
        val activity = secondary as Activity
        activity.sendBroadcast(intent)
        val fragment = tertiary as DownloaderFragment
        fragment.binding?.let { it.progressOverlay.visibility = View.GONE }
        fragment.binding?.let { (it.loadingAnimation as LottieAnimationView).cancelAnimation() }
        fragment.binding?.let { (it.loadingAnimation as LottieAnimationView).clearAnimation() }
        fragment.binding?.let { it.dimView.visibility = View.GONE }
        val sheetBinding = SheetBinding.inflate(fragment.layoutInflater)
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(sheetBinding.root as ConstraintLayout)
        dialog.show()
        val path = Environment.getExternalStorageDirectory().absolutePath +
            "/Download/All Video Downloader/" + fileName
        // The check is case-sensitive: "clip.MP4" doesn't end with ".mp4", so it gets the
        // non-video label.
        val isVideo = path.endsWith(".mp4", false)
        val button = sheetBinding.actionButton as MaterialButton
        if (isVideo) {
            button.text = fragment.getString(2132017725)
        } else {
            button.text = fragment.getString(2132017858)
        }
        // Runs only when the file exists: it clears the URL input, the clipboard on SDK 28 and
        // above (where clearPrimaryClip is available) and the activity's "CopyIntent" extra.
        if (File(path).exists()) {
            fragment.binding?.let { (it.urlInput as AppCompatEditText).setText("") }
            if (Build.VERSION.SDK_INT >= 28) {
                val manager = fragment.clipboardManager
                if (manager != null) {
                    manager.clearPrimaryClip()
                }
            }
            activity.intent.putExtra("CopyIntent", "")
        }
        val closeListener = ViewClickListener(sheetBinding, 25, dialog)
        (sheetBinding.closeButton as AppCompatImageView).setOnClickListener(closeListener)
        button.setOnClickListener(FileClickListener(path, fragment, dialog, 5))
    }

    /**
     * Kind 27. Undoes the same loading UI as showDownloadedMedia, then shows a short toast (0 is
     * Toast.LENGTH_SHORT). The error argument isn't inspected, so every failure shows the same
     * message.
     */
    override fun showUrlError(error: DownloadError) {
        val fragment = tertiary as DownloaderFragment
        fragment.binding?.progressOverlay?.visibility = View.GONE
        (fragment.binding?.loadingAnimation as LottieAnimationView?)?.cancelAnimation()
        (fragment.binding?.loadingAnimation as LottieAnimationView?)?.clearAnimation()
        fragment.binding?.dimView?.visibility = View.GONE
        val activity = secondary as Activity
        Toast.makeText(activity, "There is issue with this URL please try different URL.", 0).show()
    }

    override fun logEventAndWait(firebaseEvent: Bundle) {
        // The lock from secondary keeps two callers from replacing each other's latch in tertiary.
        synchronized(secondary!!) {
            val logger = Logger.instance
            logger.debug("Logging event _ae to Firebase Analytics with params $firebaseEvent")
            // The latch is created before logEvent so that a callback arriving during logEvent
            // still finds it and counts it down.
            tertiary = CountDownLatch(1)
            (primary as AnalyticsLogger).logEvent(firebaseEvent)
            logger.debug("Awaiting app exception callback from Analytics...")
            try {
                // Waits at most 500 ms. A timeout or an interrupt is only logged, and the method
                // returns normally either way.
                if ((tertiary as CountDownLatch).await(500, TimeUnit.MILLISECONDS)) {
                    logger.debug("App exception callback received from Analytics listener.")
                } else {
                    logger.warn(
                        "Timeout exceeded while awaiting app exception callback from Analytics listener.",
                        null
                    )
                }
            } catch (e: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null
                )
            }
            // Clearing the latch makes onEventReceived ignore "_ae" events that arrive after the
            // wait has ended.
            tertiary = null
        }
    }

    fun onConnectFailed(route: Route, e: IOException?) {
        primary as ConnectionCall
        route.socketAddress!!
    }

    /**
     * Kind 0 handles one measurement upload. Only a 200 or 204 status with no exception counts as
     * success: the batch row is deleted, then the next app upload starts immediately if the flag
     * is on, the network is connected and rows are still pending; otherwise a later upload is
     * scheduled. Failure logs a preview, records a retry for the row and schedules an upload.
     * Every other kind forwards to handleUploadResponse.
     */
    override fun onUploadResult(str: String?, i: Int, iOException: IOException?, bArr: ByteArray?, map: Map<String, List<String>>?) {
        when (kind) {
            0 -> {
                val service = tertiary as MeasurementService
                MeasurementService.ensureInitialized(service)
                // A null body becomes an empty array, so a failure with no body logs an empty
                // preview.
                val body = bArr ?: ByteArray(0)
                val batch = secondary as UploadBatch
                val appId = primary as String
                try {
                    if (i != 200 && i != 204 || iOException != null) {
                        val text = String(body, StandardCharsets.UTF_8)
                        // Logs at most the first 32 chars of the body. For example, a 100-char
                        // error body logs only chars 0 to 31.
                        val preview = text.substring(0, Math.min(32, text.length))
                        service.getLog().warning.log(
                            "Network upload failed. Will retry later. appId, status, error",
                            appId,
                            i,
                            if (iOException != null) iOException else preview
                        )
                        val store = service.store
                        MeasurementService.ensureInitialized(store)
                        store.recordUploadRetry(batch.rowId)
                        service.scheduleUpload()
                    } else {
                        val store = service.store
                        MeasurementService.ensureInitialized(store)
                        store.deleteUploadedRow(batch.rowId)
                        service.getLog().verbose.logTrailing(
                            appId,
                            i,
                            "Successfully uploaded batch from upload queue. appId, status"
                        )
                        if (service.getConfig().isEnabled(null, MeasurementFlags.UPLOAD_AFTER_SUCCESS)) {
                            val monitor = service.networkMonitor
                            MeasurementService.ensureInitialized(monitor)
                            if (monitor.isNetworkConnected()) {
                                val pendingStore = service.store
                                MeasurementService.ensureInitialized(pendingStore)
                                if (pendingStore.hasPendingUploads(appId)) {
                                    service.uploadForApp(appId)
                                } else {
                                    service.scheduleUpload()
                                }
                            } else {
                                service.scheduleUpload()
                            }
                        } else {
                            service.scheduleUpload()
                        }
                    }
                } finally {
                    // Runs even when a step above throws, so the uploading flag is always cleared
                    // and pending work is processed.
                    service.isUploading = false
                    service.processPending()
                }
            }
            else -> {
                // Uses the argument order of the rotating constructor: the app id in primary, the
                // list in secondary and the service in tertiary.
                val list = secondary as ArrayList<*>
                (tertiary as MeasurementService).handleUploadResponse(true, i, iOException, bArr, primary as String, list)
            }
        }
    }

    fun getSocket(): Socket? = (primary as ConnectionCall).releaseConnectionNoEvents()

    /**
     * Kind 18. Reuses the model stored under key only if it is an instance of modelClass.
     * Otherwise a new model is created with the base extras plus VIEW_MODEL_KEY set to key, and
     * stored under that key. Example: key "k" holds a FooVM and BarVM is requested, so isMatch is
     * false and a new BarVM replaces the FooVM.
     */
    fun getOrCreateViewModel(modelClass: KClass<*>, key: String): androidx.lifecycle.ViewModel {
        val store = primary as androidx.lifecycle.ViewModelStore
        val models = store
        val existing = models.get(key)
        val isMatch = modelClass.isInstance(existing)
        val factory = secondary as ViewModelProvider.Factory
        if (isMatch) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                // The OnRequeryFactory (SavedStateViewModelFactory) re-attaches the saved state of the model it finds.
                val lifecycle = existing
                if (lifecycle != null) {
                    val registry = factory
                    registry.onRequery(lifecycle)
                }
            }
            return existing as androidx.lifecycle.ViewModel
        }
        // Copies the base extras so that adding the key doesn't change the extras kept in
        // tertiary.
        val extras = MutableExtras(tertiary as ItemsHolder)
        @Suppress("UNCHECKED_CAST")
        extras[ViewModelProvider.VIEW_MODEL_KEY] = key
        var model: androidx.lifecycle.ViewModel
        // A factory that doesn't implement an overload throws AbstractMethodError when it is
        // called, so the next simpler form is tried: KClass with extras, then Class with extras,
        // then Class alone.
        try {
            model = factory.create(modelClass as KClass<androidx.lifecycle.ViewModel>, extras)
        } catch (e: AbstractMethodError) {
            try {
                model = factory.create(modelClass.java as Class<androidx.lifecycle.ViewModel>, extras)
            } catch (e2: AbstractMethodError) {
                model = factory.create(modelClass.java as Class<androidx.lifecycle.ViewModel>)
            }
        }
        // Either branch stores the new model under key, whether or not the key was already taken.
        val previous = models.get(key)
        if (previous != null) {
            // ViewModelStore.put clears the model it replaces.
            models.put(key, model)
        }
        if (previous == null) {
            models.put(key, model)
        }
        return model
    }

    fun isCanceled(): Boolean {
        return (primary as ConnectionCall).canceled
    }

    fun noNewExchanges(connection: PooledConnection) {}

    /**
     * Marks a Poolable as released and resets the instance before pushing it onto the stack, so
     * acquire never hands out an instance that hasn't been reset. It returns the stack's own
     * result.
     */
    fun release(instance: Any): Boolean {
        if (instance is Poolable) {
            instance.stateVerifier().isReleased = true
        }
        (secondary as Resetter).reset(instance)
        return (tertiary as ObjectStack).release(instance)
    }

    fun removePlanToCancel(connectPlan: ConnectPlan) {
        (primary as ConnectionCall).plansToCancel.remove(connectPlan)
    }

    /**
     * Under the lock, detaches every controller, gives each one the new work specs, then
     * reattaches this holder. Doing it in three passes means the holder isn't registered with any
     * controller while their work specs are being replaced.
     */
    fun replace(workSpecs: Iterable<*>) {
        synchronized(tertiary!!) {
            val controllers = secondary as Array<ConstraintController>
            for (controller in controllers) {
                if (controller.callback != null) {
                    controller.callback = null
                    controller.updateCallback(null, controller.currentValue)
                }
            }
            val controllers1 = secondary as Array<ConstraintController>
            for (controller in controllers1) {
                controller.replace(workSpecs)
            }
            val controllers2 = secondary as Array<ConstraintController>
            for (controller in controllers2) {
                // An identity check. After the first pass every callback is null, so each
                // controller is reattached and given its current value.
                if (controller.callback !== this) {
                    controller.callback = this
                    controller.updateCallback(this, controller.currentValue)
                }
            }
        }
    }

    /**
     * Clears matching work specs and removes the tracker listener only for controllers that had
     * some. Controllers that were already empty are left untouched.
     */
    fun reset() {
        synchronized(tertiary!!) {
            for (controller in secondary as Array<ConstraintController>) {
                val matching = controller.matchingWorkSpecs
                if (!matching.isEmpty()) {
                    matching.clear()
                    controller.tracker.removeListener(controller)
                }
            }
        }
    }

    fun attachConnection(connection: PooledConnection) {
        val call = primary as ConnectionCall
        // check throws IllegalStateException if the call already has a connection, so a call can
        // be attached to only one connection.
        check(call.connection == null)
        call.connection = connection
        // Registers the call, along with its recorded stack trace, in the connection's call list.
        connection.calls.add(CallReference(call, call.callStackTrace))
    }

    fun addPlanToCancel(connectPlan: ConnectPlan) {
        (primary as ConnectionCall).plansToCancel.add(connectPlan)
    }

    /**
     * Returns false if any controller has a non-null value, is constrained by it and has the id
     * among its matching work specs. Only the first such controller, in array order, is logged. A
     * null value counts as not constraining, so an id that no controller matches returns true.
     */
    fun areAllConstraintsMet(workSpecId: String): Boolean {
        synchronized(tertiary!!) {
            val controllers = secondary as Array<ConstraintController>
            var constrainedBy: ConstraintController? = null
            for (controller in controllers) {
                val value = controller.currentValue
                if (value != null && controller.isConstrained(value) && controller.matchingWorkSpecIds.contains(workSpecId)) {
                    constrainedBy = controller
                    break
                }
            }
            if (constrainedBy != null) {
                Log.d(
                    ConstraintsTracking.TAG, "Work " + workSpecId + " constrained by " + constrainedBy.javaClass.simpleName)
            }
            return constrainedBy == null
        }
    }

    companion object {

        /**
         * Inflates without attaching to a parent. It needs both the progress bar and the web view;
         * if one is missing, it throws NullPointerException naming that view's resource. missingId
         * is updated before each lookup so the message names the view that failed.
         */
        @JvmStatic
        fun inflateWebLayout(inflater: LayoutInflater): MultiTypeHolder {
            val inflate = inflater.inflate(2131558439, null as ViewGroup?, false)
            var missingId = 2131362867
            val mediaLinkProgress = androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131362867) as ProgressBar?
            if (mediaLinkProgress != null) {
                missingId = 2131363435
                val webView = androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131363435) as WebView?
                if (webView != null) {
                    return MultiTypeHolder(
                        inflate as RelativeLayout,
                        mediaLinkProgress,
                        webView,
                        6
                    )
                }
            }
            val resourceName = inflate.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Same pattern as inflateWebLayout, but for kind 11. The parent only supplies layout
         * params, because attachToRoot is false.
         */
        @JvmStatic
        fun inflateImageLayout(inflater: LayoutInflater, group: ViewGroup?): MultiTypeHolder {
            val inflate = inflater.inflate(2131558584, group, false)
            var missingId = 2131362187
            val ivTracksIcon = androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131362187) as ShapeableImageView?
            if (ivTracksIcon != null) {
                missingId = 2131363405
                val textVStopNote = androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, 2131363405) as TextView?
                if (textVStopNote != null) {
                    return MultiTypeHolder(
                        inflate as ConstraintLayout,
                        ivTracksIcon,
                        textVStopNote,
                        11
                    )
                }
            }
            val resourceName = inflate.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        @Throws(MalformedURLException::class)
        fun buildSettingsUrl(fetcher: MultiTypeHolder): URL {
            val builder = Uri.Builder().scheme("https").authority(fetcher.primary as String).appendPath("spi")
                .appendPath("v2").appendPath("platforms").appendPath("android").appendPath("gmp")
            val appInfo = fetcher.secondary as AppInfo
            val settingsBuilder = builder.appendPath(appInfo.appId).appendPath("settings")
            val androidInfo = appInfo.androidAppInfo
            val queryBuilder = settingsBuilder.appendQueryParameter("build_version", androidInfo.versionCode)
                .appendQueryParameter("display_version", androidInfo.versionName)
            return URL(queryBuilder.build().toString())
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun appendQueryParams(str: String, map: HashMap<*, *>): String {
            val stringBuilder = StringBuilder()
            val it = map.entries.iterator()
            // The first pair is written without a leading "&", and every later pair gets one.
            if (it.hasNext()) {
                val entry = it.next()
                stringBuilder.append(entry.key as String?)
                stringBuilder.append("=")
                stringBuilder.append(
                    if (entry.value != null) URLEncoder.encode(
                        entry.value as String,
                        "UTF-8"
                    ) else ""
                )
            }
            while (it.hasNext()) {
                val entry = it.next()
                stringBuilder.append("&")
                stringBuilder.append(entry.key as String?)
                stringBuilder.append("=")
                stringBuilder.append(
                    if (entry.value != null) URLEncoder.encode(
                        entry.value as String,
                        "UTF-8"
                    ) else ""
                )
            }
            val query = stringBuilder.toString()
            if (query.isEmpty()) {
                return str
            }
            // If str already has a query, the new pairs are joined with "&", unless str already
            // ends with "&".
            if (str.contains("?")) {
                return str + (if (!str.endsWith("&")) "&" + query else query)
            }
            return str + "?" + query
        }

        @JvmStatic
        fun deleteSpanAtCursor(text: Editable, event: KeyEvent, isForwardDelete: Boolean): Boolean {
            val metaState = event.metaState
            if (!KeyEvent.metaStateHasNoModifiers(metaState)) return false

            val selStart = Selection.getSelectionStart(text)
            val selEnd = Selection.getSelectionEnd(text)

            if (selStart == -1 || selEnd == -1 || selStart != selEnd) return false // if there's selected text, let the delete remove it

            val spans = text.getSpans(selStart, selEnd, EmojiMarkSpan::class.java)
            if (spans == null || spans.isEmpty()) return false

            for (span in spans) {
                val spanStart = text.getSpanStart(span)
                val spanEnd = text.getSpanEnd(span)

                // The cursor is at the span edge in the direction of deletion. Example: for a span
                // covering [3, 5), backspace at 5 or forward delete at 3 removes chars 3 to 4.
                if ((isForwardDelete && spanStart == selStart) || (!isForwardDelete && spanEnd == selStart)) {
                    text.delete(spanStart, spanEnd)
                    return true
                }

                // A cursor strictly inside a span also removes the whole span, whichever direction
                // the delete goes.
                if (selStart > spanStart && selStart < spanEnd) {
                    text.delete(spanStart, spanEnd)
                    return true
                }
            }
            return false
        }
    }

    fun onConnectionAcquired(connection: PooledConnection) {
        primary as ConnectionCall
    }

    fun onConnectionClosed(connection: PooledConnection) {}

    fun onConnectionReleased(connection: PooledConnection) {
        connection.listener!!
        primary as ConnectionCall
    }

    /**
     * Takes an instance from the stack first and calls the factory only when the stack returns
     * null. The factory's result is logged only when verbose logging is enabled for
     * "FactoryPools".
     */
    fun acquire(): Any? {
        var acquire = (tertiary as ObjectStack).acquire()
        if (acquire == null) {
            acquire = (primary as ObjectFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + acquire!!.javaClass.toString())
            }
        }
        // Clears the released mark that release set, so a reused Poolable no longer reads as
        // released.
        if (acquire is Poolable) {
            acquire.stateVerifier().isReleased = false
        }
        return acquire
    }

    fun getConnection(): PooledConnection? {
        return (primary as ConnectionCall).connection
    }
}
