/*
 * Scrapes one page for the JSON in its __NEXT_DATA__ element, cuts out the playback URL list and a
 * thumbnail link, and turns each playback entry after the first into a GeneralVideoInfo added to
 * the fragment's results. load is the only entry point, and invoke just delegates to it so an
 * instance can run as a coroutine block. The list is filled only when scraping and parsing both
 * succeed. Only then are the results appended and fragment.startPageLoad called.
 */
package app.download.ui

import app.ui.AppUtils
import com.google.gson.Gson as GsonHelper
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo
import renrano.allvideodownloader.hdvideodownloaderapp.model.Imdb
import renrano.allvideodownloader.hdvideodownloaderapp.model.PlayBack
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.helper.HttpConnection
import java.net.URL

class ImdbLoader(private val url: String, private val fragment: VideoDownloadFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // DelayedAction kind 1 launches it on IO as a coroutine block (null completion first).
    constructor(completion: kotlin.coroutines.Continuation<*>?, url: String, fragment: VideoDownloadFragment) : this(url, fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    fun load() {
        var imdbList : ArrayList<Imdb> = ArrayList()
        try {
            var document = Jsoup.connect(url) as HttpConnection
            val doc = document.get()
            val element = doc.getElementById("__NEXT_DATA__")



            // Rebuilds a parsable object from the text between the "playbackURLs":[ marker and the
            // last entry's "PlaybackURL"} end. If the marker is absent, the whole element text is
            // used instead.
            var playbackUrl = "{\"playbackURLs\":["+element.toString().substringAfter("\"playbackURLs\":[",element.toString()).substringBefore("\"PlaybackURL\"}")+"\"PlaybackURL\"}]}"
            val gsonHelper = GsonHelper()
            // JSONObject rejects malformed text with an exception, which the catch turns into an
            // empty list.
            val jsonElement = JSONObject(playbackUrl)
            val playback = gsonHelper.fromJson(jsonElement.toString(),PlayBack::class.java) as PlayBack
            val thumbnail = "https:"+element.toString().substringAfter("\"thumbnail\":", element.toString()).substringAfter("\"https:").substringBefore(".jpg\"")+".jpg"
            imdbList.add(Imdb(playback,thumbnail))

        }catch (e:Exception){
            imdbList = ArrayList<Imdb>()
        }

         if(!imdbList.isNullOrEmpty()){
            var playBack = imdbList[0].playBack
            var playbackUrls = playBack?.playbackURLs


            var thumImage = imdbList[0].thumbnail
             var mBinding = fragment.binding
             var url = mBinding?.engineSearch?.searchInput?.text.toString()

                for (j in 0 until (playbackUrls?.size ?: 0)){
                    // The first playback entry is skipped.
                    if(j!=0){
                        val videoUrl = URL(playbackUrls?.get(j)?.url)
                        var contentLength = AppUtils.probeContentLength(videoUrl)
                        var resolution = playbackUrls?.get(j)?.displayName?.value
                        if (resolution == null) resolution = ""
                        // Resolution label: "720p" becomes "720", "SD" becomes "360", and a
                        // missing name becomes "".
                        if(resolution == "SD") resolution = "360"
                        resolution = resolution.substringBefore("p");

                        var fileName = "IMDb"+"-"+System.currentTimeMillis()+"_$resolution"
                        fragment.results.add(GeneralVideoInfo(contentLength,
                            fileName,
                            thumImage,playbackUrls?.get(j)?.url,resolution,
                            false,null,null,
                            "MP4_TYPE_URL", url,"imdb"))

                    }

                }
                fragment.startPageLoad()



        }




    }
}
