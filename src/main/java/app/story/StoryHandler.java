package app.story;

import android.util.Log;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader.ModelStoryRes;

/**
 * Holds the Facebook session and the stories-tray cursor the fetchers use, and turns the story
 * edges of one bucket into a list of ModelStoryRes posted on the EventBus.
 */
public final class StoryHandler {

    /** A FacebookSession. */
    public Object session;

    /** The tray cursor, a String; empty for the first page. */
    public Object cursor = "";

    public StoryHandler(FacebookSession session) {
        this.session = session;
    }

    /**
     * Each edge's node holds attachments[0].media: a video gives its HD (else SD) url and an .mp4
     * name, a photo its image uri and a .jpg name. Edges without a url are skipped.
     */
    public static void handleStoryEdges(JSONArray edges) {
        ArrayList<ModelStoryRes> list = new ArrayList<>();
        for (int i = 0; i < edges.length(); i++) {
            JSONObject node = edges.optJSONObject(i) != null ? edges.optJSONObject(i).optJSONObject("node") : null;
            JSONArray attachments = node != null ? node.optJSONArray("attachments") : null;
            JSONObject first = attachments != null ? attachments.optJSONObject(0) : null;
            JSONObject media = first != null ? first.optJSONObject("media") : null;
            if (media == null) {
                continue;
            }
            String id = media.optString("id", node.optString("id", String.valueOf(i)));
            String url = media.optString("browser_native_hd_url", "");
            if (url.isEmpty() || "null".equals(url)) {
                url = media.optString("browser_native_sd_url", "");
            }
            if (url.isEmpty() || "null".equals(url)) {
                url = media.optString("playable_url", "");
            }
            if (!url.isEmpty() && !"null".equals(url)) {
                list.add(new ModelStoryRes(url, id + ".mp4"));
                continue;
            }
            JSONObject image = media.optJSONObject("image");
            String uri = image != null ? image.optString("uri", "") : "";
            if (!uri.isEmpty()) {
                list.add(new ModelStoryRes(uri, id + ".jpg"));
            }
        }
        Log.d("StoryHandler__", "handleStoryEdges: " + list.size());
        EventBus.getDefault().post(list);
    }
}
