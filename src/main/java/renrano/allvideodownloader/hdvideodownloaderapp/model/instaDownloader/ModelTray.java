/*
 * One tray entry pairing a string "id" with a "user" object; only the id has a setter.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelTray implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("user")
    private ModelUser user;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ModelUser getUser() {
        return this.user;
    }
}
