package app.ui;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared static lists and download queues, plus URL classification.
 */
public abstract class UrlClassifier {
    public static List favorites = new ArrayList();
    public static List listOfDownloadedVideos = new ArrayList();
    public static List listOfPrivateVideos = new ArrayList();
    public static List history = new ArrayList();
    public static Bitmap thumbnail;
    public static ArrayList queuedDownloads = new ArrayList();
    public static ArrayList pendingDownloads = new ArrayList();
    public static ArrayList completedDownloads = new ArrayList();
    public static ArrayList failedDownloads = new ArrayList();
    /**
     * The lists the status viewer (ShowWhatsappData) pages through, set by the WhatsApp status
     * screens when a row is opened: saved statuses ("all"), status images and status videos.
     */
    public static List listOfAllMedia = new ArrayList();
    public static List listOfStatusImages = new ArrayList();
    public static List listOfStatusVideos = new ArrayList();
    /** The batch rows the status viewer pages through for the "batch" list. */
    public static List listOfBatchItems = new ArrayList();

    /**
     * Checks run in order and the first match wins. An unmatched url returns 0. Matching is
     * case-sensitive, and the third rule applies only when currentUrl differs from pageUrl.
     */
    public static int classifyUrl(String url, String currentUrl, String pageUrl) {
        if (url.startsWith("https://mobile.twitter.com") || url.contains("instagram.com") || (url.contains("facebook.com") && !Intrinsics.areEqual(currentUrl, pageUrl))) {
            return 110;
        }
        if (url.startsWith("https://www.imdb.com/video")) {
            return 104;
        }
        if (url.startsWith("https://www.pinterest.com/")) {
            return 103;
        }
        // This rule tests pageUrl, not url, for the first two prefixes.
        if (pageUrl.startsWith("https://www.google.com/") || pageUrl.startsWith("http://www.google.com/") || url.startsWith("https://m.youtube.com/")) {
            return 110;
        }
        return (url.startsWith("https://twitter.com/") || url.startsWith("https://x.com/")) ? 114 : 0;
    }
}
