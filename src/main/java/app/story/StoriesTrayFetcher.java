/*
 * Sends one POST to Facebook's /api/graphql/ endpoint for a page of the top-of-feed stories tray,
 * and returns the raw response body as a String, or null when the request throws. The paging
 * cursor comes from the shared StoryHandler. The cookie string comes from StoriesStorage.prefs,
 * and the fb_dtsg token and user agent come from the handler's FacebookSession. The current
 * session's c_user is sent both as the "id" variable and as the av field. Headers and error
 * handling follow the bucket fetcher, so the same caller-side null handling applies.
 */
package app.story;

import app.ui.StoriesStorage;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public final class StoriesTrayFetcher implements Callable {

    public final StoryHandler storyHandler;

    public StoriesTrayFetcher(StoryHandler storyHandler) {
        this.storyHandler = storyHandler;
    }

    @Override
    public Object call() {
        String str = "";
        HashMap hashMap = new HashMap();
        hashMap.put("accept", "*/*");
        hashMap.put("accept-language", "en-IN,en-US;q=0.9,en;q=0.8");
        hashMap.put("cache-control", "max-age=0");
        hashMap.put("content-type", "application/x-www-form-urlencoded");
        hashMap.put("origin", "https://www.facebook.com");
        hashMap.put("referer", " https://www.facebook.com");
        hashMap.put("sec-fetch-dest", "document");
        hashMap.put("sec-fetch-mode", "navigate");
        hashMap.put("sec-fetch-site", "same-origin");
        hashMap.put("sec-fetch-user", "?1");
        hashMap.put("upgrade-insecure-requests", "1");
        // This local alias is used only to read the paging cursor below.
        StoryHandler storyHandler = this.storyHandler;
        SharedPreferences sharedPreferences = StoriesStorage.prefs;
        // If prefs is unset or the key is absent, the cookie header is sent empty rather than left
        // out.
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString("FbCookiesIdHdVideoDownloaderApp", "");
            str = string != null ? string : "";
        }
        hashMap.put("cookie", str);
        HashMap hashMap2 = new HashMap();
        // The cast happens before the try, so a non-FacebookSession throws instead of yielding
        // null.
        FacebookSession facebookSession = (FacebookSession) this.storyHandler.session;
        hashMap2.put("fb_dtsg", facebookSession.getFbDtsg());
        // Asks for up to 50 buckets per page. A null cursor is appended as the text "null", and a
        // non-String cursor throws ClassCastException.
        StringBuilder variables = new StringBuilder("{\"bucketsCount\":50,\"cursor\":\"");
        variables.append((String) storyHandler.cursor);
        variables.append("\",\"hideSelfBucket\":false,\"pinnedIDs\":[\"\"],\"scale\":2,\"showExtendedViewerOverlay\":false,\"showNavPane\":true,\"storiesTrayType\":\"TOP_OF_FEED_TRAY\",\"id\":\"");
        variables.append(FacebookSession.current().c_user);
        variables.append("\"}");
        hashMap2.put("variables", variables.toString());
        hashMap2.put("doc_id", "4031162807007190");
        hashMap2.put("av", FacebookSession.current().c_user);
        try {
            // The body limit is 10485760 bytes (10 MiB). Non-2xx responses throw by Jsoup's
            // default and are logged, and call() returns null.
            return Jsoup.connect("https://www.facebook.com/api/graphql/").userAgent(facebookSession.userAgent).data((Map<String, String>) hashMap2).maxBodySize(10485760).headers(hashMap).method(Connection.Method.POST).execute().body();
        } catch (Exception exc) {
            StringBuilder sb = new StringBuilder();
            sb.append("call: ");
            sb.append(exc.getMessage());
            Log.d("StoryHandler__", sb.toString());
            return null;
        }
    }
}
