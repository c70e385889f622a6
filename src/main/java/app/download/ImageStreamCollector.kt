package app.download

import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.ImageStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageStreamCollector(
    private val urls: List<String>,
    private val dialog: PostDownloadDialog
) {

    suspend fun invokeSuspend() {

        // Requests run one at a time, so imageUrls keeps the order of urls.
        for (url in urls) {

            val header = withContext(Dispatchers.IO) {
                UrlHeaderFetcher(url).invokeSuspend()
            }

            // Missing or zero-length headers are skipped.
            if (header != null && header.length > 0) {
                dialog.imageUrls.add(ImageStream(header.length, url))
                dialog.imageAdapter.notifyDataSetChanged()
            }
        }
    }
}
