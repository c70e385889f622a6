/*
 * Runs ContentLengthFetcher for videoUrl on the IO dispatcher and returns its result as a Long, or
 * 0 when the result is null.
 */
package app.download.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun computeDurationJob(
    owner: VideoDownloadFragment?,
    client: okhttp3.OkHttpClient?,
    videoUrl: String?
): Long {
    val result = withContext(Dispatchers.IO) { ContentLengthFetcher(videoUrl, client, null).invoke(this, null) }
    return (result as Long?) ?: 0L
}
