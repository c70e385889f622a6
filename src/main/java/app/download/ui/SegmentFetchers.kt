package app.download.ui

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/*
 * The two requests FileSizeCalculator makes for an m3u8 playlist (VideoListParser): the playlist
 * text, and the size of each segment it lists. Both block; they run on IO.
 */

/** The body of url when the request succeeds; null on a failed status or an I/O error. */
internal fun fetchUrlBody(url: String, client: OkHttpClient): String? {
    return try {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (response.isSuccessful) response.body?.string() else null
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * The Content-Length of one segment, asked with a HEAD request; 0 when the server gives none or
 * answers with an error. I/O errors reach the caller.
 */
internal fun fetchFileSize(fragment: VideoDownloadFragment, client: OkHttpClient, url: String): Long {
    client.newCall(Request.Builder().url(url).head().build()).execute().use { response ->
        if (!response.isSuccessful) return 0L
        return response.header("Content-Length")?.toLongOrNull() ?: 0L
    }
}
