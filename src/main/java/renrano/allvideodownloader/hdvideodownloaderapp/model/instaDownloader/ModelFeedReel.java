/*
 * One entry of a "reels_media" array: a numeric "id" and its "items", a list of story items.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelFeedReel implements Serializable {
    /**
     * Primitive long, so a missing "id" reads as 0; unlike items, it has a setter.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("items")
    private ArrayList<ModelItemInstagramStory> items;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ArrayList<ModelItemInstagramStory> getItems() {
        return this.items;
    }
}
