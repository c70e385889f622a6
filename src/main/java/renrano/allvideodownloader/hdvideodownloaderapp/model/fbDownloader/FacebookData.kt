/*
 * Mutable holder for two link and size string pairs plus an image URL, all empty by default.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader

data class FacebookData(
    var SDLink: String ="",
    var SDSize: String ="",
    var HDLink: String ="",
    var HDSize: String ="",
    var ImageUrl: String=""
)
