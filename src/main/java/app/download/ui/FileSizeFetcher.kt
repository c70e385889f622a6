/*
 * Connects to the URL and formats its reported content length; it blocks on the network, so it
 * must not run on Android's main thread, and an IOException gives "Unknown".
 */
package app.download.ui

import app.ui.AppUtils
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

fun fetchFileSize(url: String): String {
    return try {
        val url = URL(url)
        val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
        connection.connect()
        val size = connection.contentLength
        connection.disconnect()
        AppUtils.formatFileSize(size)
    } catch (e: IOException) {
        e.printStackTrace()
        "Unknown"
    }
}
