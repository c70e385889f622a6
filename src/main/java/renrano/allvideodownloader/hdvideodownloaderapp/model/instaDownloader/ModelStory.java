/*
 * Story tray response: a "status" string that callers can overwrite through setStatus, and a
 * "tray" list of ModelTray entries that is null when absent.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelStory implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("tray")
    private ArrayList<ModelTray> tray;

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<ModelTray> getTray() {
        return this.tray;
    }
}
