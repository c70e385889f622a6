/*
 * Holds an optional playlist list, null by default, so it can be built without arguments.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class Fandom(
    var playlist: List<Playlist>? = null
)
