package renrano.allvideodownloader.hdvideodownloaderapp.model;

import j6.b_2;

import java.io.Serializable;
import java.util.List;

public class Model_Node implements Serializable {
    @b_2("display_resources")
    private List<Model_DisplayResource> display_resources;
    /**
     * Primitive boolean, false when unset. The getter isIs_video keeps the field name.
     */
    @b_2("is_video")
    private boolean is_video;
    @b_2("video_url")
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
