/*
 * User summary read from JSON: "full_name", a numeric "pk" and "profile_pic_url", with getters
 * only.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelUser implements Serializable {
    @SerializedName("full_name")
    private String full_name;
    /**
     * Primitive long, so a missing "pk" reads as 0.
     */
    @SerializedName("pk")
    private long pk;
    @SerializedName("profile_pic_url")
    private String profile_pic_url;

    public String getFull_name() {
        return this.full_name;
    }

    public long getPk() {
        return this.pk;
    }

    public String getProfile_pic_url() {
        return this.profile_pic_url;
    }
}
