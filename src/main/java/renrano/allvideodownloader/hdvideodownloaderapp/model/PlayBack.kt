/*
 * Wraps a mutable list of PlaybackURL entries; a null list and an empty list are distinct states.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class PlayBack(
    var playbackURLs: List<PlaybackURL>? = null
)
