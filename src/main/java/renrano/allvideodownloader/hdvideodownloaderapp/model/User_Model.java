/*
 * Holds one HD profile picture URL, which getProfile_url returns under a shorter name.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

public class User_Model {
    public String profile_pic_url_hd;

    public User_Model() {}

    public String getProfile_url() {
        return this.profile_pic_url_hd;
    }
}
