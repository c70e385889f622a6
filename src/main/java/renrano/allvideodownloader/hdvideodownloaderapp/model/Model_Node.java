/*
 * One node inside a Model_Edge: a list of display resources, an is_video flag and a video URL.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Model_Node implements Serializable {
    @SerializedName("display_resources")
    private List<Model_DisplayResource> display_resources;
    /**
     * Primitive boolean, so an absent is_video reads as false; its getter is named isIs_video().
     */
    @SerializedName("is_video")
    private boolean is_video;
    @SerializedName("video_url")
    private String video_url;

    public List<Model_DisplayResource> getDisplay_resources() {
        return this.display_resources;
    }

    public String getVideo_url() {
        return this.video_url;
    }

    public boolean isIs_video() {
        return this.is_video;
    }
}
