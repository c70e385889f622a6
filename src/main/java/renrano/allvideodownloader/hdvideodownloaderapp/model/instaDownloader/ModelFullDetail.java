/*
 * Top of a story response: the "reels_media" array is bound to the reel_feed field and returned
 * as-is by getReel_feed, which is null when the key is absent.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelFullDetail implements Serializable {
    @SerializedName("reels_media")
    private ModelFeedReel[] reel_feed;

    public ModelFeedReel[] getReel_feed() {
        return this.reel_feed;
    }
}
