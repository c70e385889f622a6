package app.util

/**
 * String joining for file paths: concat puts the name straight after the folder, which already
 * ends with a slash.
 */
object PathUtils {
    @JvmStatic
    fun concat(folder: String, name: String): String = folder + name

    /** FacebookLinkHandler's name for concat(folder, name). */
    @JvmStatic
    fun combine(folder: String, name: String): String = concat(folder, name)

    /** Appends both parts to the given builder and returns its whole text. */
    @JvmStatic
    fun concat(builder: StringBuilder, first: String?, second: String?): String = builder.append(first).append(second).toString()

    @JvmStatic
    fun join(builder: StringBuilder, first: String?, second: String?): String = concat(builder, first, second)

    /** Appends the text and the closing character to the builder (which holds the opening one) and returns its whole text. */
    @JvmStatic
    fun quoteWith(builder: StringBuilder, text: String?, end: Char): String = builder.append(text).append(end).toString()

    @JvmStatic
    fun appendWithSeparator(builder: StringBuilder, text: String?, end: Char): String = quoteWith(builder, text, end)

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, first: String?, second: String?): String = concat(builder, first, second)
}
