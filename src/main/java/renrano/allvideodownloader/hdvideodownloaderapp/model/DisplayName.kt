/*
 * Keeps nullable __typename, language and value fields; each defaults to null, so the no-argument
 * constructor works.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class DisplayName(
    var __typename: String? = null,
    var language: String? = null,
    var value: String? = null,
)
