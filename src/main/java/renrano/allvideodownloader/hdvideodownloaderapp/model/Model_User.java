/*
 * Gson-mapped user record with a display name, a numeric pk and a profile picture URL, read only
 * through getters.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Model_User implements Serializable {

    @SerializedName("full_name")
    private String full_name;

    /**
     * A long primitive, so it reads 0 when never set.
     */
    @SerializedName("pk")
    private long pk;

    @SerializedName("profile_pic_url")
    private String profile_pic_url;

    public Model_User() {}

    public String getFull_name() {
        return full_name;
    }

    public long getPk() {
        return pk;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }
}
