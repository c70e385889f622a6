/*
 * Gson-mapped story response holding a status string and a list of trays under the JSON keys
 * status and tray; only status has a setter.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_Story implements Serializable {

    @SerializedName("status")
    private String status;

    @SerializedName("tray")
    private ArrayList<Model_Tray> tray;

    public Model_Story() {}

    public String getStatus() {
        return status;
    }

    /**
     * Stays null when the tray key was absent and nothing set it.
     */
    public ArrayList<Model_Tray> getTray() {
        return tray;
    }

    public void setStatus(String str) {
        this.status = str;
    }
}
