/*
 * One entry of the reels_media array in Model_FullDetailModel: a numeric id and its list of
 * Model_Item entries.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_ReelFeed implements Serializable {
    /**
     * Read as a long; a value outside the long range fails the parse.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("items")
    private ArrayList<Model_Item> items;

    public long getId() {
        return this.id;
    }

    public ArrayList<Model_Item> getItems() {
        return this.items;
    }

    public void setId(long id) {
        this.id = id;
    }
}
