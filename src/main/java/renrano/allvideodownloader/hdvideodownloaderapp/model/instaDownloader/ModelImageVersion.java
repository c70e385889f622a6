/*
 * Wraps the "candidates" array of an image version object. The list is null, not empty, when the
 * key is missing, so callers should check before indexing.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelImageVersion implements Serializable {
    @SerializedName("candidates")
    private ArrayList<ModelCandidates> candidates;

    public ArrayList<ModelCandidates> getCandidates() {
        return this.candidates;
    }
}
