package app.download.ui

import renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader.FacebookData

/**
 * The page fetch of a pasted Facebook link, run by FacebookLinkHandler: the fragment's own
 * fetchFacebookData (SD/HD links with their sizes, and the picture).
 */
class FacebookDataFetcher(private val fragment: FacebookFragment, private val url: String) {

    suspend fun fetch(): FacebookData = fragment.fetchFacebookData(url)
}

// FacebookLinkHandler's names for FacebookData's fields.
val FacebookData.sdLink: String get() = SDLink
val FacebookData.hdLink: String get() = HDLink
val FacebookData.sdSize: String get() = SDSize
val FacebookData.hdSize: String get() = HDSize
val FacebookData.imageUrl: String get() = ImageUrl
