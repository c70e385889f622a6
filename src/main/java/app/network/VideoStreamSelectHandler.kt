package app.network

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import renrano.allvideodownloader.hdvideodownloaderapp.xTwitter.api.DetailApi
import java.io.IOException

/**
 * OkHttp callback of the Twitter detail request (DispatchTask kind 24, kind 2 here): the response
 * or the failure is handed to the DetailApi that built the request.
 */
class VideoStreamSelectHandler(
    private val kind: Int,
    private val target: Any,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        when (kind) {
            else -> (target as DetailApi).onResponse(null, e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        when (kind) {
            else -> (target as DetailApi).onResponse(response, null)
        }
    }
}
