package app.dialogs;

/** Link helpers for the browser's Facebook video parse (UrlUpdateRunnable). */
public final class UrlUtils {
    private UrlUtils() {
    }

    /**
     * Drops the scheme word ("https" or "http") at the start of a link, so the caller can put
     * "https" back in front of the rest ("://host/path"). Other text is returned unchanged.
     */
    public static String normalize(String link) {
        if (link.startsWith("https")) {
            return link.substring(5);
        }
        if (link.startsWith("http")) {
            return link.substring(4);
        }
        return link;
    }
}
