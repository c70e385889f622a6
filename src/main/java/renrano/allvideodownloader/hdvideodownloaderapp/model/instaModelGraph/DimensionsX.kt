/*
 * Serializable integer height and width pair, each zero unless set.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class DimensionsX(
    val height: Int=0,
    val width: Int=0
) : Serializable
