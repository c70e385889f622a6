/*
 * Wraps a single nullable list of untyped tag entries.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

/**
 * The field is named in, a Kotlin keyword, so it needs backticks.
 */
data class Usertags(
    var `in`: List<Any?>? = null
)
