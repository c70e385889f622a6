package renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph

/**
 * Content-Length and Content-Type of a HEAD response.
 */
data class ContentHeader(
    var length: Long = 0,
    var contentType: String? = null
)
