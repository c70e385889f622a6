/*
 * Single media node: a "display_resources" list, an "is_video" flag and a "video_url" string.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModelNode implements Serializable {
    @SerializedName("display_resources")
    private List<ModelDisplayResource> display_resources;
    /**
     * Primitive boolean, so it is false when "is_video" is missing. Its getter is isIs_video,
     * following the field name.
     */
    @SerializedName("is_video")
    private boolean is_video;
    @SerializedName("video_url")
    private String video_url;

    public List<ModelDisplayResource> getDisplay_resources() {
        return this.display_resources;
    }

    public String getVideo_url() {
        return this.video_url;
    }

    public boolean isIs_video() {
        return this.is_video;
    }
}
