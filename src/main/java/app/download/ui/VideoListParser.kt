/*
 * Reads a JSON payload that holds a video_url_list array plus page-level name, thumbnail_url and
 * web_url fields. Each array entry becomes a GeneralVideoInfo added to fragment.results, and the
 * fragment's page load starts afterwards. Entries are sized one at a time, and each size is known
 * before the next entry is read.
 */
package app.download.ui

import app.ui.AppUtils
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import java.net.URL

suspend fun parseVideoList(json: String, fragment: VideoDownloadFragment) {
    val root = JSONObject(json)
    val list = root.getJSONArray("video_url_list")

    for (i in 0 until list.length()) {
        val obj = list.getJSONObject(i)

        var downloadUrl = obj.optString("video_url")
        // video_url wins, and m3u8_url is used only when video_url is missing or empty.
        if (downloadUrl.isNullOrEmpty()) {
            downloadUrl = obj.optString("m3u8_url")
        }

        // Entries with an m3u8 URL are sized inside a child coroutine scope
        val size: Long = if (obj.optString("m3u8_url").isNotEmpty()) {
            coroutineScope { FileSizeCalculator(this, fragment, downloadUrl).calculate() }
        } else {
            AppUtils.probeContentLength(URL(downloadUrl)).toLong()
        }

        // "720p" -> 720, blank -> 720
        var qualityStr = obj.optString("quality")
        val quality = when {
            qualityStr.isBlank() -> 720
            qualityStr.endsWith("p") -> {
                val end = qualityStr.indexOf("p")
                qualityStr = qualityStr.substring(0, end)
                // Text without a number before the p, such as "hdp", throws NumberFormatException
                // out of this function.
                qualityStr.toInt()
            }
            else -> qualityStr.toInt()
        }

        var host = URL(root.optString("web_url")).host

        host = host.replace("www.", "")
        host = host.replace(".com", "")

        // The size is stored twice as an Int, so lengths above Int.MAX_VALUE wrap to other values.
        fragment.results.add(
            GeneralVideoInfo(
                size.toInt(),
                root.optString("name"),
                root.optString("thumbnail_url"),
                downloadUrl,
                quality.toString(),
                false,
                null,
                size.toInt(),
                "MP4_TYPE_URL",
                root.optString("web_url"),
                host, null, 0
            )
        )

    }

    // The check covers the whole list, so entries added before this call also trigger
    // startPageLoad.
    if (fragment.results.isNotEmpty()) {
        fragment.startPageLoad()
    }
}
