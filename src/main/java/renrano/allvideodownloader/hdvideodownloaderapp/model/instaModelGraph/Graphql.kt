/*
 * Serializable root holding an optional ShortcodeMedia, which is null when not provided.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class Graphql(
    var shortcode_media: ShortcodeMedia? = null
): Serializable
