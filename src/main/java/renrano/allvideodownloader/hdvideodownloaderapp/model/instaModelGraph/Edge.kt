package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

/**
 * One entry of a media-preview comment list or of a timeline list; node stays null until set.
 */
data class Edge(
    var node: Node? = null
): Serializable
