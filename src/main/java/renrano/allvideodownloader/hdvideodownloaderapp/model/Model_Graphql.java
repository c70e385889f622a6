package renrano.allvideodownloader.hdvideodownloaderapp.model;

import j6.b_2;

import java.io.Serializable;

public class Model_Graphql implements Serializable {
    @b_2("shortcode_media")
    private Model_ShortcodeMedia shortcode_media;
    /**
     * model_user is public while shortcode_media is private, and its getter is named
     * getUser_media.
     */
    @b_2("user")
    public User_Model model_user;

    public Model_ShortcodeMedia getShortcode_media() {
        return this.shortcode_media;
    }

    public User_Model getUser_media() {
        return this.model_user;
    }
}
