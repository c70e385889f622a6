/*
 * Holds one optional playback link with its URL, MIME type and display name.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class PlaybackURL(
    val __typename: String? = null,
    val displayName: DisplayName? = null,
    val mimeType: String? = null,
    val url: String? = null
)
