package app.web

import android.content.Context
import android.webkit.CookieManager
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Reads the HTML source of a page with the cookies the in-app WebView holds for it, so a logged-in
 * Facebook session sees the same page as the browser. Any failure gives null.
 */
class WebClient(val context: Context) {
    private val client = OkHttpClient()

    fun getSourceCodeWeb(url: String): String? {
        return try {
            val builder = Request.Builder().url(url)
                .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
            val cookies = CookieManager.getInstance().getCookie(url)
            if (!cookies.isNullOrEmpty()) {
                builder.header("Cookie", cookies)
            }
            client.newCall(builder.build()).execute().use { it.body?.string() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
