/*
 * One tray entry in a story response, mapping the JSON keys id and user to a string id and a
 * Model_User.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Model_Tray implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("user")
    private Model_User user;

    public Model_Tray() {}

    public String getId() {
        return id;
    }

    public Model_User getUser() {
        return user;
    }

    public void setId(String str) {
        this.id = str;
    }
}
