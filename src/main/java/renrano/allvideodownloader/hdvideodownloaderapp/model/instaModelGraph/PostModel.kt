package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

/**
 * Root of a post page's JSON; graphql stays null when the key is missing.
 */
data class PostModel(
    var graphql: Graphql? = null
): Serializable
