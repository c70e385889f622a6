/*
 * Holds one video link with its name, quality, resolution and bandwidth; every field defaults to
 * null, so an empty instance can be built.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class DailymotionUrlDetails(
    var videoName : String? = null,
    var videoLink : String? = null,
    var quality : String? = null,
    var resolution : String? = null,
    var bandwidth : Long? = null,
)
