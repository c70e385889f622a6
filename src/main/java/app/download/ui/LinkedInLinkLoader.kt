/*
 * A suspend function object that first runs LinkedInFetchCoroutine on Dispatchers.IO via
 * withContext. It then replaces the VideoDownloadFragment's videoList with a single MP4 entry for
 * url, labelled 640, and calls showResults. The entry's title combines a fixed source label with
 * the current time in milliseconds. Its size comes from AppUtils.getContentLength.
 */
package app.download.ui

import android.text.Editable
import androidx.appcompat.widget.AppCompatEditText
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2 as SuspendFunction2
import kotlinx.coroutines.Dispatchers
import norrerio.EngineSearchBinding as SearchEngineBinding
import kotlinx.coroutines.CoroutineScope
import app.ui.AppUtils
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo
import java.net.URL

class LinkedInLinkLoader(
    completion: Continuation<*>?,
    val url: String,
    val fragment: VideoDownloadFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * After the first invoke sets this to 1, a later invoke on the same object skips the IO fetch
     * and only rebuilds the list. create returns a fresh object that starts at 0.
     */
    var label = 0

    override suspend fun invoke(scope: CoroutineScope) {
        val label = this.label
        val downloadFragment = fragment
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        else {
            val dispatcher = Dispatchers.IO
            val fetchCoroutine = LinkedInFetchCoroutine(downloadFragment, null)
            this.label = 1
            // Suspends until the fetch on the IO dispatcher finishes; the list work below
            // continues in the caller's context.
            withContext(dispatcher, fetchCoroutine)
        }
        // Cleared first, so the list holds exactly this one entry when showResults runs.
        downloadFragment.videoList.clear()
        val s = url
        val size = AppUtils.getContentLength(URL(s))
        val source = "LinkedIn"
        val time = System.currentTimeMillis()
        // For example, a time of 1000 gives the title "LinkedIn-1000_640".
        val title = source + "-" + time + "_640"
        val binding = downloadFragment.binding
        val text: Editable?
        if (binding != null) {
            text = ((binding.searchBar as SearchEngineBinding).input as AppCompatEditText).text
        }
        else {
            text = null
        }
        // A null binding makes text null, which turns into the string "null" here.
        val query = text.toString()
        val general = GeneralVideoInfo(
            size,
            title,
            null,
            s,
            "640",
            false,
            null,
            null,
            "MP4_TYPE_URL",
            query,
            "Linkedin"
        )
        downloadFragment.videoList.add(general)
        downloadFragment.showResults()
        return Unit
    }

    fun create(value: Any?, completion: Continuation<*>?): LinkedInLinkLoader {
        val linkedInLinkLoader = LinkedInLinkLoader(completion, url, fragment)
        return linkedInLinkLoader
    }
}
