/*
 * Response type of getFullDetailInfoApi: the JSON array under reels_media becomes an array of
 * Model_ReelFeed, exposed through getReel_feed().
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Model_FullDetailModel implements Serializable {
    @SerializedName("reels_media")
    private Model_ReelFeed[] reel_feed;

    public Model_ReelFeed[] getReel_feed() {
        return this.reel_feed;
    }
}
