/*
 * Describes a directory by absolute path, name and an extra details line, each nullable and
 * defaulting to null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class Directory(
    var absolutePath: String? = null,
    var extraDetailsLine: String? = null,
    var name: String? = null
)
