/*
 * Serializable value holding an integer height and width, both defaulting to zero.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class Dimensions(
    val height: Int=0,
    val width: Int=0
) : Serializable
