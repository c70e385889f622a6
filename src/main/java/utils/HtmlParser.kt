package utils

/**
 * Reads values out of a page's HTML text (own code).
 */
object HtmlParser {

    private val imagePath = Regex("""://[^"'\s<>()]+?\.(?:jpg|jpeg|png|webp)(?:\?[^"'\s<>()]*)?""", RegexOption.IGNORE_CASE)

    /**
     * The first image address in html without its scheme (from "://" on), with HTML and JSON
     * escapes undone, so the caller can put its own scheme in front; "" when there is none.
     */
    fun findImagePath(html: String?): String {
        val text = (html ?: return "").replace("\\/", "/")
        val match = imagePath.find(text) ?: return ""
        return match.value.replace("&amp;", "&")
    }
}
