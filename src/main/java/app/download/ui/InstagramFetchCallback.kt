package app.download.ui

import com.android.volley.Response
import com.android.volley.VolleyError
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment

/**
 * Result of the Instagram page request of DispatchTask kind 22: a page that arrives goes to the
 * host's Instagram parser with its url; a failed request falls back to startInstagramLogin with the
 * same url, as a failure to send it does.
 */
class InstagramFetchCallback(
    private val host: MainFragment,
    private val url: String,
) : Response.Listener<String>, Response.ErrorListener {

    override fun onResponse(response: String) {
        host.parseInstagramPage(response, url)
    }

    override fun onErrorResponse(error: VolleyError?) {
        host.startInstagramLogin(url)
    }
}
