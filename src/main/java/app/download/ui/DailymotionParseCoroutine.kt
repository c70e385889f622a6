/*
 * Reads an HLS master playlist from `fragment.masterPlaylistUrl` and keeps one progressive
 * rendition per `NAME`. It then tries to scrape a thumbnail from the page HTML at `pageUrl`.
 * Finally it rebuilds `fragment.results` with one `GeneralVideoInfo` per rendition, sorts the list
 * and shows the quality dialog when anything was found. The playlist and the results loop share
 * one outer try. A failure there is only logged, and the progress indicator is then left as it
 * was.
 */
package app.download.ui

import android.util.Log
import app.ui.AppUtils
import app.util.ItemComparator
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import renrano.allvideodownloader.hdvideodownloaderapp.model.DailymotionUrlDetails
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo
import kotlinx.coroutines.CoroutineScope
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class DailymotionParseCoroutine(
    @JvmField val pageUrl: String,
    @JvmField val videoTitle: String,
    @JvmField val fragment: VideoDownloadFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val connection =
                FirebasePerfUrlConnection.instrument(URL(fragment.masterPlaylistUrl).openConnection()) as HttpURLConnection
            connection.setRequestProperty("User-Agent", "PostmanRuntime/7.26.8")
            connection.setRequestProperty("Accept", "*/*")
            val reader = BufferedReader(InputStreamReader(connection.inputStream))
            val detailsList = ArrayList<DailymotionUrlDetails>()
            reader.useLines { lines ->
                for (line in lines) {
                    // Only lines carrying both `BANDWIDTH` and `PROGRESSIVE-URI` are parsed;
                    // attributes are cut by text markers, so `NAME="480",` yields `480` and
                    // `PROGRESSIVE-URI="a.mp4"` yields `a.mp4`.
                    if (line.contains("BANDWIDTH") && line.contains("PROGRESSIVE-URI")) {
                        val name = line.substringAfter("NAME=\"").substringBefore("\",")
                        // If no comma follows, `substringBefore` returns the rest of the line, and
                        // `toLongOrNull` turns any non-numeric value into a null bandwidth.
                        val bandwidth = line.substringAfter("BANDWIDTH=").substringBefore(",")
                        val resolution = line.substringAfter("RESOLUTION=").substringBefore(",")
                        val videoLink = line.substringAfter("PROGRESSIVE-URI=\"").substringBefore("\"")
                        // Only the first rendition with a given name is kept.
                        if (detailsList.any { it.quality == name }) continue
                        detailsList.add(DailymotionUrlDetails(videoTitle, videoLink, name, resolution, bandwidth.toLongOrNull()))
                    }
                }
            }
            reader.close()
            connection.disconnect()

            // The thumbnail stays null if fetching or parsing the page throws.
            var thumbnailUrl: String? = null
            try {
                val pageReader = BufferedReader(InputStreamReader(FirebasePerfUrlConnection.openStream(URL(pageUrl))))
                val builder = StringBuilder()
                try {
                    while (true) {
                        val pageLine = pageReader.readLine() ?: break
                        builder.append(pageLine)
                    }
                } finally {
                    pageReader.close()
                }
                val page = builder.toString()
                val posters = page.substringAfter("\"posters\":")
                // Takes the text between `"360":"` and `x360"`, re-appends `x360` and strips
                // backslashes, so `a\/b-x360` becomes `a/b-x360`.
                thumbnailUrl = (posters.substringAfter("\"360\":\"").substringBefore("x360\"") + "x360").replace("\\", "")
            } catch (e: Exception) {
                // the thumbnail is optional
            }

            val results = fragment.results
            // Earlier results are cleared even when no rendition was parsed.
            results.clear()
            for (details in detailsList) {
                val nameLength = details.videoName?.length
                // Names longer than 50 characters are cut to 50 before the quality is appended, so
                // the title `Clip` with quality `720` becomes `Clip_720`.
                if (nameLength!! > 50) {
                    details.videoName = "${details.videoName?.substring(0, 50) ?: ""}_${details.quality}".trim()
                } else {
                    details.videoName = "${details.videoName}_${details.quality}".trim()
                }
                // Each rendition costs one content-length request, made one after another inside
                // this loop.
                val contentLength = AppUtils.getContentLength(URL(details.videoLink))
                val fileName = AppUtils.sanitizeFileName(details.videoName ?: "")
                val bandwidth = details.bandwidth?.toInt()
                // If the search-bar text is null, `toString()` yields the string "null".
                val inputUrl = fragment.binding?.searchBar?.urlInput?.text.toString()
                results.add(
                    GeneralVideoInfo(
                        contentLength, fileName, thumbnailUrl, details.videoLink, details.quality, false,
                        bandwidth, null, "MP4_TYPE_URL", inputUrl, "dailymotion", null
                    )
                )
            }
            results.sortWith(ItemComparator(8))
            // The dialog opens only if at least one rendition was added, but progress is hidden in
            // both cases.
            if (results.isNotEmpty()) {
                fragment.showQualityDialog()
            }
            fragment.showProgress(false)
        } catch (e: Exception) {
            Log.e("GeneralWebView__", "dailyMotionContent: " + e.message)
        }
    }
}
