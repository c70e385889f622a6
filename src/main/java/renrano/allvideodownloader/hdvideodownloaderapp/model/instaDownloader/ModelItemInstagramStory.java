/*
 * One story item: an "id", an "image_versions2" object with image candidates, a numeric
 * "media_type" and a "video_versions" list.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelItemInstagramStory implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("image_versions2")
    private ModelImageVersion image_versions2;
    /**
     * Primitive int, so a missing "media_type" reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("media_type")
    private int media_type;
    /**
     * Null when the key is absent, as with image_versions2.
     */
    @SerializedName("video_versions")
    private ArrayList<ModelVersionVideo> video_versions;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ModelImageVersion getImage_versions2() {
        return this.image_versions2;
    }

    public int getMedia_type() {
        return this.media_type;
    }

    public ArrayList<ModelVersionVideo> getVideo_versions() {
        return this.video_versions;
    }
}
