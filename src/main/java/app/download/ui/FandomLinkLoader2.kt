/*
 * Collects the MP4 sources of a Fandom link into the fragment's results list and starts the page
 * load if any were found. A flag is first set on Main, then the results are cleared and the URL is
 * parsed. Each "video/mp4" source of the first playlist entry becomes one GeneralVideoInfo. A
 * parse exception is logged and leaves the results empty, so no page load starts.
 */
package app.download.ui

import norrerio.EngineSearchBinding
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import app.ui.AppUtils
import app.parser.FandomParser
import renrano.allvideodownloader.hdvideodownloaderapp.model.Fandom
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FandomLinkLoader2(
    private val viewModel: VideoDownloadFragment,
    private val url: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // SearchQueryRunnable launches it on IO as a coroutine block (url first, null completion).
    constructor(completion: kotlin.coroutines.Continuation<*>?, url: String, fragment: VideoDownloadFragment) : this(fragment, url)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        withContext(Dispatchers.Main) {
            // This completes on Main before the results are cleared and parsing begins.
            EnableFlagCoroutine(viewModel).execute()
        }
        // Clearing before the parse means a failed or empty parse leaves no entries from an
        // earlier load.
        viewModel.results.clear()
        var fandom: Fandom? = null
        try {
            // Any exception here leaves fandom null, which skips the whole nested block below.
            fandom = FandomParser.parse(url)
        } catch (e: Exception) {
            Log.e("ParseUrlKt__", "getFandomVideoLink: " + e.message)
        }

        fandom?.let {
            // Only the first playlist entry is read, and its title and image are shared by every
            // source added from it.
            it.playlist?.let { playlist ->
                playlist.firstOrNull()?.let { firstPlaylist ->
                    firstPlaylist.sources?.let { sources ->
                        val playlistTitle = firstPlaylist.title
                        val playlistThumbnail = firstPlaylist.image

                        for (source in sources) {
                            // The type must match exactly, and any other type is skipped.
                            if ((source.type == "video/mp4")) {
                                // The height becomes the quality label and is appended to the
                                // title, so height 720 with title "Clip" gives "720" and "Clip720"
                                // before cleanTitle.
                                val size = source.height.toString()
                                // URL(source.file) throws MalformedURLException on a malformed
                                // string, and since this is outside the try, the exception leaves
                                // load().
                                val fileSize = AppUtils.estimateFileSize(URL(source.file), size)
                                val linkUrl = source.file
                                val title = playlistTitle + size
                                val thumbnailUrl = playlistThumbnail

                                // The arguments are positional, and the search field's current
                                // text is stored with each entry.
                                val data = GeneralVideoInfo(
                                    fileSize,
                                    AppUtils.cleanTitle(title),
                                    thumbnailUrl,
                                    linkUrl,
                                    size,
                                    false,
                                    null,
                                    null,
                                    "MP4_TYPE_URL",
                                    ((viewModel.binding?.searchLayout as EngineSearchBinding?)?.searchEditText as AppCompatEditText?)?.text.toString(),
                                    "fandom")

                                viewModel.results.add(data)


                            }

                        }
                    }
                }
            }
        }
        // The collected sources are handed on like the other site loaders' results.
        if (viewModel.results.isNotEmpty()) {
            // This runs only when at least one MP4 source was added.
            viewModel.startPageLoad()
        }
    }
}
