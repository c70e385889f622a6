package app.util

/**
 * String joining for file paths: concat puts the name straight after the folder, which already
 * ends with a slash.
 */
object PathUtils {
    @JvmStatic
    fun concat(folder: String, name: String): String = folder + name
}
