/*
 * Container under the graphql key of Model_Response, holding a shortcode_media object and a user
 * object, each null when its key is absent.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Model_Graphql implements Serializable {
    @SerializedName("shortcode_media")
    private Model_ShortcodeMedia shortcode_media;
    /**
     * Public, yet also returned by getUser_media(), whose name does not match the field.
     */
    @SerializedName("user")
    public User_Model model_user;

    public Model_ShortcodeMedia getShortcode_media() {
        return this.shortcode_media;
    }

    public User_Model getUser_media() {
        return this.model_user;
    }
}
