package renrano.allvideodownloader.hdvideodownloaderapp.model;

import j6.b_2;

import java.io.Serializable;

/**
 * Must stay Serializable, along with Model_User, for a Model_Story holding it to serialize.
 */
public class Model_Tray implements Serializable {
    @b_2("id")
    private String id;

    @b_2("user")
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
