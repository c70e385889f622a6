/*
 * One entry in the items of a Model_ReelFeed: an id, image candidates, a numeric media type and a
 * list of video versions.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_Item implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("image_versions2")
    private Model_ImageVersion image_versions2;
    /**
     * Primitive int, so an absent media_type reads as 0; nothing here maps the number to a kind of
     * media.
     */
    @SerializedName("media_type")
    private int media_type;
    @SerializedName("video_versions")
    private ArrayList<Model_VideoVersion> video_versions;

    public String getId() {
        return this.id;
    }

    public Model_ImageVersion getImage_versions2() {
        return this.image_versions2;
    }

    public int getMedia_type() {
        return this.media_type;
    }

    public ArrayList<Model_VideoVersion> getVideo_versions() {
        return this.video_versions;
    }

    public void setId(String id) {
        this.id = id;
    }
}
