package renrano.allvideodownloader.hdvideodownloaderapp.model;

import j6.b_2;

import java.io.Serializable;

public class Model_User implements Serializable {

    @b_2("full_name")
    private String full_name;

    /**
     * pk is a primitive long, so an absent value reads as 0 rather than null.
     */
    @b_2("pk")
    private long pk;

    @b_2("profile_pic_url")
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
