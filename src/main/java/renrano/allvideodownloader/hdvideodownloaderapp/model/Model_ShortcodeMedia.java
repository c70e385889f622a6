package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The post itself: a single video or photo, or a sidecar holding several children.
 */
public class Model_ShortcodeMedia implements Serializable {
    @SerializedName("display_resources")
    private List<Model_DisplayResource> display_resources;
    /**
     * Null for a single photo or video; only sidecar posts carry children.
     */
    @SerializedName("edge_sidecar_to_children")
    private Model_EdgeSidecarToChildren edge_sidecar_to_children;
    @SerializedName("is_video")
    private boolean is_video;
    @SerializedName("video_url")
    private String video_url;

    public List<Model_DisplayResource> getDisplay_resources() {
        return this.display_resources;
    }

    public Model_EdgeSidecarToChildren getEdge_sidecar_to_children() {
        return this.edge_sidecar_to_children;
    }

    public String getVideo_url() {
        return this.video_url;
    }

    public boolean isIs_video() {
        return this.is_video;
    }
}
