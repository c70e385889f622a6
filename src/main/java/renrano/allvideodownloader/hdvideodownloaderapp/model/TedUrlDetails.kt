/*
 * Mutable record of a video's name, link, resolution, thumbnail and bandwidth, all nullable and
 * null by default; bandwidth is a Long rather than an Int.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class TedUrlDetails(var videoName:String? = null,
                         var videoLink:String? = null,
                         var resolution:String? = null,
                         var thumb:String? = null,
                         var bandwidth:Long? = null)
