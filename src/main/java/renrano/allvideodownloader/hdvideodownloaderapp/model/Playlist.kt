/*
 * Describes one media entry with its metadata, images, sources and tracks; every field is mutable
 * and nullable, defaulting to null, so any may be absent.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class Playlist(
    var Format: String? = null,
    var IP: String? = null,
    var Language: String? = null,
    var Person: String? = null,
    var Series: String? = null,
    var Sponsored: String? = null,
    var Vertical: String? = null,
    var description: String? = null,
    var duration: Int? = null,
    var image: String? = null,
    var images: List<Image>? = null,
    var jwpseg: List<String>? = null,
    var jwpseg_client_side: List<String>? = null,
    var link: String? = null,
    var mediaid: String? = null,
    var pubdate: Int? = null,
    var sources: List<Source>? = null,
    var tags: String? = null,
    var title: String? = null,
    var tracks: List<Track>? = null,
    var variations: List<Any?>? = null
)
