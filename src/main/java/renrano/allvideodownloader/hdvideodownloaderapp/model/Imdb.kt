/*
 * Immutable pair of a nullable PlayBack and a nullable thumbnail string.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class Imdb(
    val playBack: PlayBack?,
    val thumbnail: String?
)
