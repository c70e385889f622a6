/*
 * Holds profile_pic_url_hd, mapped by its own field name, and returns it from getProfile_url.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader;

public class ModelUserGraphql {
    public String profile_pic_url_hd;

    public String getProfile_url() {
        return profile_pic_url_hd;
    }
}
