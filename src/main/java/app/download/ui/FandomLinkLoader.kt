/*
 * Parses a url with FandomParser, then turns each MP4 source of the first playlist entry into a
 * GeneralVideoInfo in the VideoDownloadFragment's videoList. It calls showResults when that entry
 * has any sources. The parse result passes through a CancellableContinuation built on this lambda.
 * invokeSuspend therefore either reads the result at once or returns COROUTINE_SUSPENDED and is
 * re-entered with label 1. When the fragment has no activity, only updateLoading(false) is called.
 * invoke creates a fresh instance per call through create.
 */
package app.download.ui

import android.text.Editable
import androidx.appcompat.widget.AppCompatEditText
import app.callbacks2.ResultUtils
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2 as SuspendFunction2
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.layouts.SearchEngineBinding
import app.logging.LogUtils
import app.parser.FandomParser
import kotlinx.coroutines.CancellableContinuationImpl as CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import app.ui.AppUtils
import renrano.allvideodownloader.hdvideodownloaderapp.model.Fandom
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo
import java.net.URL

class FandomLinkLoader(
    completion: Continuation<*>?,
    val url: String,
    val fragment: VideoDownloadFragment,
) : SuspendLambda(2, completion), SuspendFunction2<Any?, Any?, Any?> {

    /**
     * 0 means not started and 1 means the parse result is pending; any other value makes
     * invokeSuspend throw.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        val value: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(result)
            value = result
        }
        else {
            ResultUtils.throwOnFailure(result)
            val link = url
            // Set before the continuation is used, so a later resume lands in the label 1 branch.
            this.label = 1
            // The parse result is delivered through this continuation. If parse throws, the error
            // is logged and resumeWith is called with null.
            val continuation = CancellableContinuation(this.intercepted(), 1)
            continuation.initCancellability()
            try {
                // The return value of parse goes straight to resumeWith, so parse yields a Result.
                continuation.resumeWith(FandomParser.parse(link))
            } catch (e: Exception) {
                LogUtils.logError(e, StringBuilder("getFandomVideoLink: "), "ParseUrlKt__")
                continuation.resumeWith(Result.success(null))
            }
            // resumeWith has already run above, so getResult returns the stored value here. If it
            // returns COROUTINE_SUSPENDED, that is handed up and the lambda is resumed later.
            value = continuation.getResult()
            if (value === suspended) {
                return suspended
            }
        }
        // A null value, including the one sent when parse throws, ends the coroutine without
        // touching the fragment.
        val fandom = value as Fandom?
        if (fandom != null) {
            val downloadFragment = fragment
            val activity = downloadFragment.activity
            var last = 0
            // With no activity, no entries are added and only the loading state is cleared.
            if (activity != null) {
                val playlist = fandom.playlist
                val firstPlaylist = playlist?.firstOrNull()
                val sources = firstPlaylist?.sources

                // Only the first playlist entry is read. With zero sources, neither entries nor
                // showResults follow.
                if ((sources?.size ?: 0) > 0) {
                    val range: IntRange?
                    if (sources != null) {
                        // Every index from 0 to size-1 is visited. For example, 3 sources give
                        // range 0..2 and last = 2, so the loop handles 0, 1 and 2 and breaks after
                        // 2.
                        range = IntRange(0, sources.size - 1)
                    } else {
                        range = null
                    }
                    var index = range?.first ?: 0
                    if (range != null) {
                        last = range.last
                    }
                    if (index <= last) {
                        while (true) {
                            val type = sources?.get(index)?.type
                            // This is an exact string match; other source types are skipped, so
                            // showResults can run with nothing added.
                            if (type == "video/mp4") {
                                val source = sources!!.get(index)
                                val height = source.height.toString()
                                // The size comes from AppUtils for the source file and height
                                // string. URL throws MalformedURLException for a bad or null file
                                // string, which ends the coroutine.
                                val size = AppUtils.getContentLengthForQuality(URL(source.file), height)
                                // The height is appended directly to the playlist title, so title
                                // "Clip" with height 720 gives "Clip720" before formatFileName.
                                val title = AppUtils.formatFileName(firstPlaylist!!.title + height)
                                val image = firstPlaylist.image
                                val binding = downloadFragment.binding
                                val text: Editable?
                                if (binding != null) {
                                    text = ((binding.searchBar as SearchEngineBinding).input as AppCompatEditText).text
                                }
                                else {
                                    text = null
                                }
                                // With no binding, text is null, and calling toString on a null
                                // Editable? yields the string "null", which is stored as the
                                // query.
                                val query = text.toString()
                                val generalVideoInfo = GeneralVideoInfo(
                                    size,
                                    title,
                                    image,
                                    source.file,
                                    height,
                                    false,
                                    null,
                                    null,
                                    "MP4_TYPE_URL",
                                    query,
                                    "fandom"
                                )
                                // Entries are appended to whatever the list already holds; it is
                                // not cleared here.
                                downloadFragment.videoList.add(generalVideoInfo)
                            }
                            if (index == last) {
                                break
                            }
                            ++index
                        }
                    }
                    downloadFragment.showResults()
                }
            }
            else {
                downloadFragment.updateLoading(false)
            }
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val fandomLinkLoader = FandomLinkLoader(completion, url, fragment)
        return fandomLinkLoader
    }

    override fun invoke(value: Any?, value1: Any?): Any? {
        // The casts throw ClassCastException on other argument types, and a fresh instance keeps
        // this call's label apart.
        val backlogLoader = create(value as CoroutineScope, value1 as Continuation<*>?) as FandomLinkLoader
        val unit = backlogLoader.invokeSuspend(Unit)
        return unit
    }
}
