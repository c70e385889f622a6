/*
 * Reads a URL's size and MIME type with an HTTP HEAD request, so no body is downloaded, and wraps
 * them in a ContentHeader. It returns null for an empty URL, a non-200 response or any exception,
 * which is logged through ErrorLogger. fetch blocks on the network, and invokeSuspend only calls
 * it.
 */
package app.ui

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.ContentHeader
import logging.ErrorLogger
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection

internal class ContentHeaderFetcher(private val url: String) {
    fun fetch(): ContentHeader? {
            if (url.isEmpty()) {
                return null
            }
            var connection: URLConnection? = null
            var contentHeader: ContentHeader? = null
            try {
                try {
                    val url = URL(this@ContentHeaderFetcher.url)
                    connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                } catch (e: MalformedURLException) {
                    Log.d("GeneralWorkKt__", "fetchContentHeaderSync MalformedURLException : " + e.message)
                }
                (connection as HttpURLConnection).requestMethod = "HEAD"
                // The 10000 ms limit covers only connecting; reads keep the connection's default
                // timeout.
                connection.connectTimeout = 10000
                connection.connect()
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val sizeStr = connection.getHeaderField("Content-Length")
                    // A missing or non-numeric Content-Length becomes 0, so size 0 can mean
                    // unknown as well as empty.
                    val size = sizeStr?.toLongOrNull() ?: 0L
                    // A missing Content-Type throws here, and the catch turns that into a null
                    // result.
                    val mimeType = connection.getHeaderField("Content-Type")!!
                    contentHeader = ContentHeader(size, mimeType)
                }
                connection.disconnect()
            } catch (e: java.lang.Exception) {
                (connection as HttpURLConnection?)?.disconnect()
                ErrorLogger.logError(e, StringBuilder("fetchContentHeaderSync main : "), "GeneralWorkKt__")
            }
            return contentHeader
    }

    fun invokeSuspend(): ContentHeader? = fetch()

}
