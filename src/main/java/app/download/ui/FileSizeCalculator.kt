/*
 * Estimates a playlist's total download size by fetching the playlist body and turning each
 * non-comment line into a segment URL. It then fetches every segment's size in parallel and sums
 * them.
 */
package app.download.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal class FileSizeCalculator(
    private val scope: CoroutineScope,
    private val resolver: VideoDownloadFragment,
    private val pageUrl: String
) {
    suspend fun calculate(): Long {
        val urlRef = okhttp3.OkHttpClient()

        // A null body yields 0 instead of a partial estimate.
        val bodyContent = withContext(Dispatchers.IO) {
            fetchUrlBody(pageUrl, urlRef)
        } ?: return 0L

        val segments = mutableListOf<String>()
        bodyContent.lineSequence().toList().forEach { line ->
            if (!line.startsWith("#") && line.isNotBlank()) {
                var segmentUrl = line
                if (!segmentUrl.startsWith("http")) {
                    segmentUrl = pageUrl.substringBefore('?').substringBeforeLast('/') + "/" + segmentUrl
                }
                segments.add(segmentUrl)
            }
        }

        val totalSize = segments.map { segUrl ->
            scope.async {
                fetchFileSize(resolver, urlRef, segUrl)
            }
        }.awaitAll().sum()

        return totalSize
    }
}
