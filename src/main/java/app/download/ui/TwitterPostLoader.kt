/*
 * Loads a post for the query on the IO dispatcher, then opens the post dialog on the UI thread in
 * one of two modes, or not at all.
 */
package app.download.ui

import android.app.Activity
import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.Post
import renrano.allvideodownloader.hdvideodownloaderapp.xTwitter.api.DetailApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TwitterPostLoader(
    private val fragment: TwitterFragment,
    private val query: String?,
    private val api: DetailApi,
    private val activity: Activity
) {
    suspend fun load() {
        // A null query is sent as an empty string.
        val queryString = query ?: ""
        val endPoint = api.tweet

        val postData: Post = withContext(Dispatchers.IO) {
            TweetPostBuilder(fragment, queryString, endPoint, null).invoke(this, null) as Post
        }

        // Videos take precedence: mode 1 is used only when this test fails and the type is one of
        // 2, 0, 1 or 5 with images present; otherwise nothing is shown.
        if (postData.status == 0 && postData.videoStreams.isNotEmpty()) {
            fragment.requireActivity().runOnUiThread(ShowPostDialogRunnable(fragment, postData, activity, 0))
        } else if (postData.type in listOf(2, 0, 1, 5) && postData.imageList.isNotEmpty()) {
            fragment.requireActivity().runOnUiThread(ShowPostDialogRunnable(fragment, postData, activity, 1))
        }
    }
}
