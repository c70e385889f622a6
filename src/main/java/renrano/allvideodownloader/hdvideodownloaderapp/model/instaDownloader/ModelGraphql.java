/*
 * Contents of a "graphql" object: the "shortcode_media" object and the "user" object, each null
 * when its key is absent.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelGraphql implements Serializable {
    @SerializedName("shortcode_media")
    private ModelShortcodeMedia shortcode_media;
    /**
     * Public as well as exposed through getUser_media, whose name differs from the field it
     * returns.
     */
    @SerializedName("user")
    public ModelUserGraphql model_userGraph;


    public ModelShortcodeMedia getShortcode_media() {
        return this.shortcode_media;
    }

    public ModelUserGraphql getUser_media(){
        return this.model_userGraph;
    }
}
