package app.util

/**
 * String joining for file paths: concat puts the name straight after the folder, which already
 * ends with a slash.
 */
object PathUtils {
    @JvmStatic
    fun concat(folder: String, name: String): String = folder + name

    /** Appends both parts to the given builder and returns its whole text. */
    @JvmStatic
    fun concat(builder: StringBuilder, first: String?, second: String?): String = builder.append(first).append(second).toString()

    @JvmStatic
    fun join(builder: StringBuilder, first: String?, second: String?): String = concat(builder, first, second)
}
